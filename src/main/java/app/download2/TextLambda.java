/*
 * Stores text, an i0.o_2 value and three ints, and on invoke replays them into
 * CommonComponents.TextContent.
 */
package app.download2;

import app.common.CommonComponents;

public final class TextLambda implements n4.e_2 {
    public final String text;
    public final i0.o_2 theme;
    public final int width;
    public final int flags;
    public final int height;

    /**
     * The constructor order is text, theme, width, flags, height, but the call order is text,
     * theme, width, composer, derived flags, height, so height trails the composer arguments.
     */
    public TextLambda(String text, i0.o_2 theme, int width, int flags, int height) {
        this.text = text;
        this.theme = theme;
        this.width = width;
        this.flags = flags;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        W.p_2 $composer = (W.p_2) p1;
        ((Integer) p2).intValue();
        int $dirty = W.d_2.Z(this.flags | 1);
        final String text = this.text;
        final i0.o_2 theme = this.theme;
        final int width = this.width;
        final int height = this.height;
        CommonComponents.TextContent(text, theme, width, $composer, $dirty, height);
        return a4.G_2.a;
    }
}
