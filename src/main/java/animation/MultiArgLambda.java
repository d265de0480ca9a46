/*
 * Replays one ItemComponents.MultiArgItem call built from a title, a description, a modifier, an
 * icon spec, a PinAction, colours, typography, a size, a flag and a change callback. invoke takes
 * the composer from its first argument, ignores the second, and passes the stored values in field
 * order.
 */
package animation;

import items.ItemComponents;

public final class MultiArgLambda implements n4.e_2 {
    /**
     * Set from the last constructor argument; both switch branches in invoke make the same
     * MultiArgItem call.
     */
    public final int kind;
    public final String text;
    public final String description;
    public final i0.o_2 modifier;
    public final F0.j_2 iconSpec;
    public final PinAction pinAction;
    public final i0.c_2 colors;
    public final p0.l_2 typography;
    public final float size;
    public final boolean flag;
    /**
     * Callback handed to MultiArgItem together with flag.
     */
    public final n4.c_2 onChange;
    public final int changed;
    public final int defaults;

    /**
     * kind comes last, after changed and defaults, so the three ints must be given in that order.
     */
    public MultiArgLambda(String text, String description, i0.o_2 modifier, F0.j_2 iconSpec, PinAction pinAction, i0.c_2 colors, p0.l_2 typography, float size, boolean flag, n4.c_2 onChange, int changed, int defaults, int kind) {
        this.kind = kind;
        this.text = text;
        this.description = description;
        this.modifier = modifier;
        this.iconSpec = iconSpec;
        this.pinAction = pinAction;
        this.colors = colors;
        this.typography = typography;
        this.size = size;
        this.flag = flag;
        this.onChange = onChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        W.p_2 composer = (W.p_2) obj;
        switch (kind) {
            case 0:
                // The composer sits between onChange and the flags; changed gets bit 0 set through
                // W.d_2.Z while defaults is passed unchanged.
                ItemComponents.MultiArgItem(this.text, this.description, this.modifier, this.iconSpec, this.pinAction, this.colors, this.typography, this.size, this.flag, this.onChange, composer, W.d_2.Z(this.changed | 1), this.defaults);
                return a4.G_2.a;
            default:
                ItemComponents.MultiArgItem(this.text, this.description, this.modifier, this.iconSpec, this.pinAction, this.colors, this.typography, this.size, this.flag, this.onChange, composer, W.d_2.Z(this.changed | 1), this.defaults);
                return a4.G_2.a;
        }
    }
}
