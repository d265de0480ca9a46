/*
 * Models a decelerating motion. The first constructor derives decayRate from screen density times
 * fixed constants. solve turns an input value into a log term via logDecayTime, then into a
 * distance and a millisecond duration, and packs both into an AnimationSample alongside the input.
 */
package animation2;

import unit.DensityProvider;

import motion.AnimationDefaults;
import motion.AnimationSample;
import motion.PhysicsConstants;

public final class DecayModel {
    public final float amplitude;
    public final float decayRate;

    public DecayModel(float amplitude, DensityProvider densityProvider) {
        this.amplitude = amplitude;
        float density = densityProvider.getDensity();
        float decelerationRate = PhysicsConstants.decelerationRate;
        // Physical coefficient scaled by the screen density
        this.decayRate = density * 386.0878f * 160.0f * 0.84f;
    }

    public final double logDecayTime(float time) {
        float[] table = AnimationDefaults.values;
        // Only the magnitude of the input counts. A zero input gives the log of zero, which is
        // negative infinity; a zero amplitude or rate divides by zero.
        return Math.log((Math.abs(time) * 0.35f) / (this.amplitude * this.decayRate));
    }

    public final AnimationSample solve(float time) {
        double logTime = logDecayTime(time);
        double rate = PhysicsConstants.decelerationRate;
        double rateMinusOne = rate - 1.0d;
        // With logTime 0 the distance is amplitude*decayRate and the duration exactly 1000 ms. A
        // rate of 1 makes both exponents divide by zero.
        return new AnimationSample(time, (float) (Math.exp((rate / rateMinusOne) * logTime) * (this.amplitude * this.decayRate)), (long) (Math.exp(logTime / rateMinusOne) * 1000.0d));
    }

    /**
     * Takes amplitude and decayRate as given and ignores the first two arguments.
     */
    public DecayModel(float firstIgnored, float secondIgnored, float amplitude, float decayRate) {
        this.amplitude = amplitude;
        this.decayRate = decayRate;
    }
}
