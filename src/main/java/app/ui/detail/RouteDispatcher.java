/*
 * Turns a fixed integer index into one navigation or UI event and passes it to a single Function1
 * handler. invoke selects the event by index, calls the handler once, ignores its result and
 * returns Unit.INSTANCE. Most events are singleton ScenaRoute destinations. The rest are detail
 * routes and downloads dialog or sheet objects.
 */
package app.ui.detail;

import app.downloads.ClearDownloadsDialog;
import app.downloads.DownloadsSortSheet;
import app.downloads.ShowCancelDialog;
import app.downloads.ShowDeleteDialog;
import app.moviedetail.MovieDetailRoute;
import app.moviedetail.MovieReviewsRoute;
import app.tvdetail.TvDetailRoute;
import com.fentenex.cinema.presentation.navigation.ScenaRoute;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RouteDispatcher implements Function0 {
    /**
     * Indexes 0 to 28 map to explicit events. Any other value, including negatives, yields
     * ClearDownloadsDialog through the default branch.
     */
    public final int index;
    /**
     * Receives exactly one event per invoke. A null handler throws NullPointerException on the
     * first invoke, not at construction.
     */
    public final Function1 handler;

    public RouteDispatcher(int index, Function1 handler) {
        this.index = index;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // The handler's return value is dropped in every branch, so callers only ever see
        // Unit.INSTANCE.
        switch (index) {
            // Several indexes share a target: 0 and 1 both send Profile, 9 and 20 both send
            // Downloads, and 17 and 19 both send ContinueWatching.
            case 0:
                this.handler.invoke(ScenaRoute.Profile.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.handler.invoke(ScenaRoute.Profile.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.handler.invoke(ScenaRoute.AppearanceSettings.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.handler.invoke(ScenaRoute.LanguageSelection.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.handler.invoke(ScenaRoute.NotificationSettings.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.handler.invoke(ScenaRoute.AppLock.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.handler.invoke(ScenaRoute.PlaybackSettings.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.handler.invoke(ScenaRoute.SubtitleSettings.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.handler.invoke(ScenaRoute.AudioSettings.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.handler.invoke(ScenaRoute.Downloads.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.handler.invoke(ScenaRoute.NetworkSettings.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.handler.invoke(ScenaRoute.StorageSettings.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.handler.invoke(ScenaRoute.BingeQueue.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.handler.invoke(ScenaRoute.BackupRestore.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.handler.invoke(ScenaRoute.WhatsNew.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.handler.invoke(ScenaRoute.About.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.handler.invoke(ScenaRoute.WatchStats.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.handler.invoke(ScenaRoute.ContinueWatching.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.handler.invoke(ScenaRoute.Watchlist.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.handler.invoke(ScenaRoute.ContinueWatching.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.handler.invoke(ScenaRoute.Downloads.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                // From index 21 on, events come from the detail and downloads packages rather than
                // from ScenaRoute.
                this.handler.invoke(MovieDetailRoute.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.handler.invoke(MovieReviewsRoute.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                this.handler.invoke(TvDetailRoute.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                // Unlike the singleton cases, indexes 24, 26, 27 and 28 build a new dialog object
                // on every invoke, each constructed with true. Indexes 24, 26 and 27 create
                // ShowCancelDialog with the same argument.
                this.handler.invoke(new ShowCancelDialog(true));
                return Unit.INSTANCE;
            case 25:
                this.handler.invoke(DownloadsSortSheet.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                this.handler.invoke(new ShowCancelDialog(true));
                return Unit.INSTANCE;
            case 27:
                this.handler.invoke(new ShowCancelDialog(true));
                return Unit.INSTANCE;
            case 28:
                // The only index that produces ShowDeleteDialog.
                this.handler.invoke(new ShowDeleteDialog(true));
                return Unit.INSTANCE;
            default:
                // Reached by index 29 or by anything outside 0..28, for example -1 or 100. All of
                // these send the same ClearDownloadsDialog singleton.
                this.handler.invoke(ClearDownloadsDialog.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
