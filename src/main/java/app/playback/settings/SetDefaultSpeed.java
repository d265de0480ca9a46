/*
 * Immutable settings action holding a playback speed as a float, with value equality.
 */
package app.playback.settings;

public final class SetDefaultSpeed implements SettingsAction {
    public final float speed;

    public SetDefaultSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SetDefaultSpeed) {
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // keeps equals consistent with Float.hashCode.
            return Float.compare(this.speed, ((SetDefaultSpeed) obj).speed) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.speed);
    }

    @Override
    public final String toString() {
        return "SetDefaultSpeed(speed=" + this.speed + ")";
    }
}
