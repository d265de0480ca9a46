/*
 * Holds a title text, a modifier and two colours and, on invoke, draws them through
 * MediaComponents.MediaTitle with the composer from the first argument; the second argument is
 * ignored.
 */
package animation;

import media.MediaComponents;

public final class TitleLambda implements n4.e_2 {
    public final String text;
    public final i0.o_2 modifier;
    public final long firstColor;
    public final long secondColor;
    public final int changed;
    public final int defaults;

    public TitleLambda(String text, i0.o_2 modifier, long firstColor, long secondColor, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        // changed has bit 0 set before W.d_2.Z; defaults goes to MediaTitle untouched.
        int changedFlags = W.d_2.Z(this.changed | 1);
        MediaComponents.MediaTitle(this.text, this.modifier, this.firstColor, this.secondColor, composer, changedFlags, this.defaults);
        return a4.G_2.a;
    }
}
