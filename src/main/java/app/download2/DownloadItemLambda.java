/*
 * Holds the arguments for one of two content calls and replays them when its two-argument invoke
 * runs. The constructor used fixes kind. The DownloadItem constructor sets 0 and routes to
 * CommonComponents.DownloadItemContent, while the ShowGroup constructor sets 1 and routes to
 * DownloadScreenKt.DownloadGroupItem. Both paths share the same six fields, so what each field
 * holds depends on kind.
 */
package app.download2;

import app.common.CommonComponents;
import app.downloads.ShowGroup;
import app.moviedetail.DownloadScreenKt;
import com.fentenex.cinema.domain.model.DownloadItem;

public final class DownloadItemLambda implements n4.e_2 {
    public final int kind;
    public final Object item;
    public final n4.a_2 action;
    public final Object theme;
    public final boolean enabled;
    public final int flags;

    public DownloadItemLambda(DownloadItem item, n4.a_2 action, i0.o_2 theme, boolean isDownloaded, int modifier) {
        this.kind = 0;
        this.item = item;
        this.action = action;
        this.theme = theme;
        this.enabled = isDownloaded;
        this.flags = modifier;
    }

    /**
     * Field slots are reused here: onPause goes into enabled, the modifier argument into action,
     * and onPlay into theme, which invoke casts back to n4.a_2.
     */
    public DownloadItemLambda(ShowGroup group, boolean onPause, n4.a_2 modifier, n4.a_2 onPlay, int flags) {
        this.kind = 1;
        this.item = group;
        this.enabled = onPause;
        this.action = modifier;
        this.theme = onPlay;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any kind other than 0 takes the default branch, though the constructors only ever set 0
        // or 1.
        switch (this.kind) {
            case 0: {
                // p1 is passed on as the composer argument, and p2 must be an Integer; it is
                // unboxed and its value dropped, so null throws NullPointerException.
                W.p_2 $composer = (W.p_2) p1;
                ((Integer) p2).intValue();
                // Bit 1 is forced on before W.d_2.Z, so stored flags 6 reach it as 7, and 7 stays
                // 7.
                int $dirty = W.d_2.Z(this.flags | 1);
                final DownloadItem item = (DownloadItem) this.item;
                final n4.a_2 action = this.action;
                final i0.o_2 theme = (i0.o_2) this.theme;
                final boolean enabled = this.enabled;
                CommonComponents.DownloadItemContent(item, action, theme, enabled, $composer, $dirty);
                return a4.G_2.a;
            }
            default: {
                W.p_2 $composer = (W.p_2) p1;
                ((Integer) p2).intValue();
                int $dirty = W.d_2.Z(this.flags | 1);
                DownloadScreenKt.DownloadGroupItem((ShowGroup) this.item, this.enabled, this.action, (n4.a_2) this.theme, $composer, $dirty);
                return a4.G_2.a;
            }
        }
    }
}
