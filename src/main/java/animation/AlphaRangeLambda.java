/*
 * Holds the arguments of one MediaComponents.LevelIndicator call and replays that call when
 * invoked, taking the composer from the first argument and ignoring the second.
 */
package animation;

import media.MediaComponents;

public final class AlphaRangeLambda implements n4.e_2 {
    public final float value;
    public final i0.o_2 modifier;
    public final long firstColor;
    public final long secondColor;
    public final int changed;
    public final int defaults;

    public AlphaRangeLambda(float value, int changed, int defaults, long firstColor, long secondColor, i0.o_2 modifier) {
        this.value = value;
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        // Bit 0 of the stored changed value is set before it goes through W.d_2.Z; for example
        // changed 4 becomes 5, and an odd value stays the same.
        int changedFlags = W.d_2.Z(this.changed | 1);
        MediaComponents.LevelIndicator(this.value, changedFlags, this.defaults, this.firstColor, this.secondColor, composer, this.modifier);
        return a4.G_2.a;
    }
}
