/*
 * Keeps a title, a list, a click callback, an i0.o_2 value and an n4.a_2 callback. On invoke it
 * hands them to CommonComponents.SectionContent together with the composer taken from p1 and a
 * flag value from W.d_2.Z. Kind comes from the last constructor argument, yet both branches make
 * the identical call, so every kind renders the same section.
 */
package app.download2;

import app.common.CommonComponents;
import java.util.List;

public final class SectionLambda implements n4.e_2 {
    public final int kind;
    public final String title;
    public final List items;
    public final n4.c_2 onClick;
    public final i0.o_2 theme;
    public final n4.a_2 onAction;
    public final int flags;

    /**
     * Parameter names and fields disagree: label is kept in theme and icon in onAction, and invoke
     * maps them back in that order.
     */
    public SectionLambda(String title, List items, n4.c_2 onClick, i0.o_2 label, n4.a_2 icon, int modifier, int $changed) {
        this.kind = $changed;
        this.title = title;
        this.items = items;
        this.onClick = onClick;
        this.theme = label;
        this.onAction = icon;
        this.flags = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                W.p_2 $composer = (W.p_2) p1;
                ((Integer) p2).intValue();
                // Stored flags reach W.d_2.Z with bit 1 set whether or not it was stored set; 16,
                // for example, becomes 17.
                int $dirty = W.d_2.Z(this.flags | 1);
                final String title = this.title;
                final List items = this.items;
                final n4.c_2 onClick = this.onClick;
                final i0.o_2 label = this.theme;
                final n4.a_2 icon = this.onAction;
                CommonComponents.SectionContent(title, items, onClick, label, icon, $composer, $dirty);
                return a4.G_2.a;
            }
            default: {
                W.p_2 $composer = (W.p_2) p1;
                ((Integer) p2).intValue();
                int $dirty = W.d_2.Z(this.flags | 1);
                final String title = this.title;
                final List items = this.items;
                final n4.c_2 onClick = this.onClick;
                final i0.o_2 label = this.theme;
                final n4.a_2 icon = this.onAction;
                CommonComponents.SectionContent(title, items, onClick, label, icon, $composer, $dirty);
                return a4.G_2.a;
            }
        }
    }
}
