/*
 * Stores a title, a list, an i0.o_2 value, a float stage, an n4.c_2 callback and two ints, and on
 * invoke replays them into CommonComponents.ProgressContent. Kind comes from the last constructor
 * argument, but both branches make the same call, so kind has no effect on what is rendered.
 */
package app.download2;

import app.common.CommonComponents;
import java.util.List;

public final class ProgressLambda implements n4.e_2 {
    public final int kind;
    public final String title;
    public final List items;
    public final i0.o_2 theme;
    public final float progress;
    public final n4.c_2 action;
    public final int flags;
    public final int index;

    /**
     * The stage argument is kept as progress, and index is a separate int that is passed after the
     * derived flag value rather than merged into it.
     */
    public ProgressLambda(String title, List items, i0.o_2 theme, float stage, n4.c_2 action, int flags, int index, int $changed) {
        this.kind = $changed;
        this.title = title;
        this.items = items;
        this.theme = theme;
        this.progress = stage;
        this.action = action;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                W.p_2 $composer = (W.p_2) p1;
                ((Integer) p2).intValue();
                // flags gets bit 1 set before W.d_2.Z while index passes through unchanged, so
                // flags 8 and index 3 yield Z(9) and 3.
                int $dirty = W.d_2.Z(this.flags | 1);
                final String title = this.title;
                final List items = this.items;
                final i0.o_2 theme = this.theme;
                final float progress = this.progress;
                final n4.c_2 action = this.action;
                final int index = this.index;
                CommonComponents.ProgressContent(title, items, theme, progress, action, $composer, $dirty, index);
                return a4.G_2.a;
            }
            default: {
                W.p_2 $composer = (W.p_2) p1;
                ((Integer) p2).intValue();
                int $dirty = W.d_2.Z(this.flags | 1);
                final String title = this.title;
                final List items = this.items;
                final i0.o_2 theme = this.theme;
                final float progress = this.progress;
                final n4.c_2 action = this.action;
                final int index = this.index;
                CommonComponents.ProgressContent(title, items, theme, progress, action, $composer, $dirty, index);
                return a4.G_2.a;
            }
        }
    }
}
