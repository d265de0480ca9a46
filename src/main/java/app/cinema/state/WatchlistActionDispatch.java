/*
 * Binds one fixed watchlist action to a WatchlistViewModel as a no-argument callback; the id
 * chosen at construction selects the action, and each invoke sends it once and returns Unit. Ids 1
 * and 9 have the same effect.
 */
package app.cinema.state;

import kotlin.jvm.functions.Function0;
import com.fentenex.cinema.domain.model.WatchlistFilter;
import kotlin.Unit;

public final class WatchlistActionDispatch implements Function0 {
    public final int $r8$classId;
    public final WatchlistViewModel store;

    public WatchlistActionDispatch(WatchlistViewModel watchlistViewModel, int i9) {
        this.$r8$classId = i9;
        this.store = watchlistViewModel;
    }

    @Override // callbacks.Callback
    public final Object invoke() {
        int i9 = this.$r8$classId;
        WatchlistViewModel watchlistViewModel = this.store;
        // Ids 0, 6 and 7 set the filter to shows, all and movies; ids 1 and 9 both toggle grid
        // mode; id 3 sends a remove request with a null item; id 5 hides the clear dialog, while
        // any id outside 0 to 9, such as 10, asks to show it.
        switch (i9) {
            case 0:
                watchlistViewModel.onAction(new SetFilter(WatchlistFilter.SHOWS));
                return Unit.INSTANCE;
            case 1:
                watchlistViewModel.onAction(ToggleGridMode.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                watchlistViewModel.onAction(ConfirmClear.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                watchlistViewModel.onAction(new RequestRemove(null));
                return Unit.INSTANCE;
            case 4:
                watchlistViewModel.onAction(ConfirmRemove.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                watchlistViewModel.onAction(new ShowClearDialogIntent(false));
                return Unit.INSTANCE;
            case 6:
                watchlistViewModel.onAction(new SetFilter(WatchlistFilter.ALL));
                return Unit.INSTANCE;
            case 7:
                watchlistViewModel.onAction(new SetFilter(WatchlistFilter.MOVIES));
                return Unit.INSTANCE;
            case 8:
                watchlistViewModel.onAction(ToggleOnline.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                watchlistViewModel.onAction(ToggleGridMode.INSTANCE);
                return Unit.INSTANCE;
            default:
                watchlistViewModel.onAction(new ShowClearDialogIntent(true));
                return Unit.INSTANCE;
        }
    }
}
