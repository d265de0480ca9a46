/*
 * Turns a fixed history-screen action into a no-argument callback: the id given at construction
 * picks which event goes to the shared HistoryViewModel when invoke runs, and each call returns
 * Unit.
 */
package app.cinema.state;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionDispatcher implements Function0 {
    public final int $r8$classId;
    public final HistoryViewModel store;

    public ActionDispatcher(HistoryViewModel historyViewModel, int i9) {
        this.$r8$classId = i9;
        this.store = historyViewModel;
    }

    @Override // callbacks.Callback
    public final Object invoke() {
        HistoryViewModel historyViewModel = this.store;
        // Ids 0 to 5 each map to one event; any other id, for example 6, falls to the default and
        // asks to show the clear dialog. Case 1 sends a remove request that holds a null item.
        switch (this.$r8$classId) {
            case 0:
                historyViewModel.onEvent(ConfirmRemove.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                historyViewModel.onEvent(new RequestRemoveAction(null));
                return Unit.INSTANCE;
            case 2:
                historyViewModel.onEvent(ConfirmClear.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                historyViewModel.onEvent(new ShowClearDialogAction(false));
                return Unit.INSTANCE;
            case 4:
                historyViewModel.onEvent(new SetTabAction(LibraryTab.IN_PROGRESS));
                return Unit.INSTANCE;
            case 5:
                historyViewModel.onEvent(new SetTabAction(LibraryTab.HISTORY));
                return Unit.INSTANCE;
            default:
                historyViewModel.onEvent(new ShowClearDialogAction(true));
                return Unit.INSTANCE;
        }
    }
}
