/*
 * Binds one WatchProgress entry and a HistoryViewModel into a callback, so a list row can send an
 * event about its own item without passing arguments.
 */
package app.cinema.state;

import kotlin.jvm.functions.Function0;
import com.fentenex.cinema.domain.model.WatchProgress;
import kotlin.Unit;

public final class ProgressActionDispatch implements Function0 {
    public final int $r8$classId;
    public final HistoryViewModel store;
    public final WatchProgress progress;

    public ProgressActionDispatch(HistoryViewModel historyViewModel, WatchProgress watchProgress, int i9) {
        this.$r8$classId = i9;
        this.store = historyViewModel;
        this.progress = watchProgress;
    }

    @Override // callbacks.Callback
    public final Object invoke() {
        int i9 = this.$r8$classId;
        WatchProgress watchProgress = this.progress;
        HistoryViewModel historyViewModel = this.store;
        // Id 0 requests removal of the bound entry and any other id marks it as watched. The
        // progress object is passed on as held, so a null entry is forwarded as null.
        switch (i9) {
            case 0:
                historyViewModel.onEvent(new RequestRemoveAction(watchProgress));
                return Unit.INSTANCE;
            default:
                historyViewModel.onEvent(new MarkWatchedAction(watchProgress));
                return Unit.INSTANCE;
        }
    }
}
