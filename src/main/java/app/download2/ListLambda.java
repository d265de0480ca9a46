/*
 * Captures a title, a list, an n4.c_2 callback and an i0.o_2 value, and replays them into one of
 * two CommonComponents calls on invoke. The last constructor argument selects the call. Kinds 0
 * and 1 render ListContent, and every other value renders ListGroupContent. Each branch forces bit
 * 1 into flags before passing them through W.d_2.Z.
 */
package app.download2;

import app.common.CommonComponents;
import java.util.List;

public final class ListLambda implements n4.e_2 {
    public final int kind;
    public final String title;
    public final List items;
    public final n4.c_2 icon;
    public final i0.o_2 theme;
    public final int flags;

    /**
     * Kind comes from the $changed parameter, not from flags; onToggleWatchlist is stored as icon
     * and onDetailClick as theme.
     */
    public ListLambda(String title, List items, n4.c_2 onToggleWatchlist, i0.o_2 onDetailClick, int flags, int $changed) {
        this.kind = $changed;
        this.title = title;
        this.items = items;
        this.icon = onToggleWatchlist;
        this.theme = onDetailClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Cases 0 and 1 are identical, as are case 2 and default. So kind 0 or 1 yields
        // ListContent, and any other value, negatives included, yields ListGroupContent; kind 5,
        // for example, renders a group.
        switch (this.kind) {
            case 0: {
                W.p_2 $composer = (W.p_2) p1;
                ((Integer) p2).intValue();
                // With flags 0 the value handed to W.d_2.Z is 1; with flags 2 it is 3.
                int $dirty = W.d_2.Z(this.flags | 1);
                final String title = this.title;
                final List items = this.items;
                final n4.c_2 icon = this.icon;
                final i0.o_2 theme = this.theme;
                CommonComponents.ListContent(title, items, icon, theme, $composer, $dirty);
                return a4.G_2.a;
            }
            case 1: {
                W.p_2 $composer = (W.p_2) p1;
                ((Integer) p2).intValue();
                int $dirty = W.d_2.Z(this.flags | 1);
                final String title = this.title;
                final List items = this.items;
                final n4.c_2 icon = this.icon;
                final i0.o_2 theme = this.theme;
                CommonComponents.ListContent(title, items, icon, theme, $composer, $dirty);
                return a4.G_2.a;
            }
            case 2: {
                W.p_2 $composer = (W.p_2) p1;
                ((Integer) p2).intValue();
                int $dirty = W.d_2.Z(this.flags | 1);
                final String title = this.title;
                final List items = this.items;
                final n4.c_2 icon = this.icon;
                final i0.o_2 theme = this.theme;
                CommonComponents.ListGroupContent(title, items, icon, theme, $composer, $dirty);
                return a4.G_2.a;
            }
            default: {
                W.p_2 $composer = (W.p_2) p1;
                ((Integer) p2).intValue();
                int $dirty = W.d_2.Z(this.flags | 1);
                final String title = this.title;
                final List items = this.items;
                final n4.c_2 icon = this.icon;
                final i0.o_2 theme = this.theme;
                CommonComponents.ListGroupContent(title, items, icon, theme, $composer, $dirty);
                return a4.G_2.a;
            }
        }
    }
}
