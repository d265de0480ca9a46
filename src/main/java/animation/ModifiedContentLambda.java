/*
 * Captures an icon button's icon, label, click callback, modifier, two colours and two sizes, and
 * on invoke forwards them in the same order to ScreenComponents.IconButtonItem with the composer
 * from the first argument; the second argument is ignored.
 */
package animation;

import app.nav.ScreenComponents;

public final class ModifiedContentLambda implements n4.e_2 {
    public final v0.e_2 icon;
    public final String text;
    public final n4.a_2 onClick;
    public final i0.o_2 modifier;
    public final long firstColor;
    public final long secondColor;
    public final float firstSize;
    public final float secondSize;
    public final int changed;
    public final int defaults;

    /**
     * The two longs and the two floats each share a type, so swapping them at a call site compiles
     * silently; keep first before second as IconButtonItem expects.
     */
    public ModifiedContentLambda(v0.e_2 icon, String text, n4.a_2 onClick, i0.o_2 modifier, long firstColor, long secondColor, float firstSize, float secondSize, int changed, int defaults) {
        this.icon = icon;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        int changedFlags = W.d_2.Z(this.changed | 1);
        // changed gets bit 0 set before W.d_2.Z, while defaults is passed through unchanged.
        ScreenComponents.IconButtonItem(this.icon, this.text, this.onClick, this.modifier, this.firstColor, this.secondColor, this.firstSize, this.secondSize, composer, changedFlags, this.defaults);
        return a4.G_2.a;
    }
}
