/*
 * Captures an icon, a label, a click callback, a modifier, a colour and two flags, and on invoke
 * forwards them in that order to ScreenComponents.IconToggleItem with the composer taken from the
 * first argument.
 */
package animation;

import app.nav.ScreenComponents;

public final class BooleanContentLambda implements n4.e_2 {
    public final v0.e_2 icon;
    public final String text;
    public final n4.a_2 onClick;
    public final i0.o_2 modifier;
    public final long color;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;
    public final int defaults;

    public BooleanContentLambda(v0.e_2 icon, String text, n4.a_2 onClick, i0.o_2 modifier, long color, boolean firstFlag, boolean secondFlag, int changed, int defaults) {
        this.icon = icon;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        // All fields are final, so every invoke sends the same W.d_2.Z(changed | 1) result;
        // defaults is passed through untouched.
        int changedFlags = W.d_2.Z(this.changed | 1);
        ScreenComponents.IconToggleItem(this.icon, this.text, this.onClick, this.modifier, this.color, this.firstFlag, this.secondFlag, composer, changedFlags, this.defaults);
        return a4.G_2.a;
    }
}
