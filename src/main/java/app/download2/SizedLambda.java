/*
 * Captures text, an i0.o_2 value, two floats named for width and height, and two ints, and on
 * invoke passes them to CommonComponents.SizedContent.
 */
package app.download2;

import app.common.CommonComponents;

public final class SizedLambda implements n4.e_2 {
    public final String text;
    public final i0.o_2 theme;
    public final float widthDp;
    public final float heightDp;
    public final int flags;
    public final int extra;

    public SizedLambda(String text, i0.o_2 theme, float widthDp, float heightDp, int flags, int extra) {
        this.text = text;
        this.theme = theme;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        W.p_2 $composer = (W.p_2) p1;
        ((Integer) p2).intValue();
        // Only flags gets bit 1 forced before W.d_2.Z, while extra is passed as the final argument
        // unchanged; flags 0 and extra 2 give Z(1) and 2.
        int $dirty = W.d_2.Z(this.flags | 1);
        float heightDp = this.heightDp;
        int extra = this.extra;
        CommonComponents.SizedContent(this.text, this.theme, this.widthDp, heightDp, $composer, $dirty, extra);
        return a4.G_2.a;
    }
}
