/*
 * Captures every argument of EpisodeComponents.EpisodeContent and replays them when its
 * two-argument invoke runs. Invoke casts p1 to W.p_2 and unboxes p2 without using its value. It
 * then derives two integers from the stored flag words and passes those along with the stored
 * values. All fields are final, so every invoke passes the same episode, progress, download item
 * and callbacks.
 */
package app.download2;

import app.common.EpisodeComponents;
import com.fentenex.cinema.domain.model.DownloadItem;
import com.fentenex.cinema.domain.model.Episode;
import com.fentenex.cinema.domain.model.WatchProgress;

public final class EpisodeScreenLambda implements n4.e_2 {
    public final Episode episode;
    public final WatchProgress watchProgress;
    public final DownloadItem downloadItem;
    public final n4.a_2 onPlay;
    public final n4.a_2 onDownload;
    public final n4.a_2 onRemove;
    public final i0.o_2 theme;
    public final boolean isDownloaded;
    public final boolean isWatched;
    public final n4.a_2 onShare;
    public final n4.a_2 onInfo;
    public final n4.a_2 onMore;
    public final int flags;
    public final int flags2;

    /**
     * Fields are filled by position, not by parameter name: rating lands in theme, modifier in
     * flags and $changed in flags2.
     */
    public EpisodeScreenLambda(Episode episode, WatchProgress progress, DownloadItem downloadItem, n4.a_2 playAction, n4.a_2 downloadAction, n4.a_2 removeAction, i0.o_2 rating, boolean isDownloaded, boolean isWatched, n4.a_2 shareAction, n4.a_2 infoAction, n4.a_2 moreAction, int modifier, int $changed) {
        this.episode = episode;
        this.watchProgress = progress;
        this.downloadItem = downloadItem;
        this.onPlay = playAction;
        this.onDownload = downloadAction;
        this.onRemove = removeAction;
        this.theme = rating;
        this.isDownloaded = isDownloaded;
        this.isWatched = isWatched;
        this.onShare = shareAction;
        this.onInfo = infoAction;
        this.onMore = moreAction;
        this.flags = modifier;
        this.flags2 = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 must be an Integer; it is unboxed and discarded, so null throws NullPointerException
        // and any other type throws ClassCastException.
        W.p_2 $composer = (W.p_2) p1;
        ((Integer) p2).intValue();
        // Only the first flag word gets bit 1 forced on before W.d_2.Z, while flags2 goes through
        // W.d_2.Z as stored. For example, flags 4 gives Z(5), but flags2 4 gives Z(4).
        int $dirty = W.d_2.Z(this.flags | 1);
        final int $changed = W.d_2.Z(this.flags2);
        final Episode episode = this.episode;
        final WatchProgress watchProgress = this.watchProgress;
        final DownloadItem downloadItem = this.downloadItem;
        final n4.a_2 playAction = this.onPlay;
        final n4.a_2 downloadAction = this.onDownload;
        final n4.a_2 removeAction = this.onRemove;
        final i0.o_2 theme = this.theme;
        final boolean isDownloaded = this.isDownloaded;
        final boolean isWatched = this.isWatched;
        final n4.a_2 shareAction = this.onShare;
        final n4.a_2 infoAction = this.onInfo;
        final n4.a_2 moreAction = this.onMore;
        EpisodeComponents.EpisodeContent(episode, watchProgress, downloadItem, playAction, downloadAction, removeAction, theme, isDownloaded, isWatched, shareAction, infoAction, moreAction, $composer, $dirty, $changed);
        return a4.G_2.a;
    }
}
