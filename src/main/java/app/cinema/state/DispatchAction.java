package app.cinema.state;

import callbacks.Callback;
import core.Unit;

/**
 * Forwards one fixed action to the library view model when invoked.
 */
public final class DispatchAction implements Callback {
    public final int $r8$classId;
    public final LibraryViewModel store;

    public DispatchAction(LibraryViewModel libraryViewModel, int i9) {
        this.$r8$classId = i9;
        this.store = libraryViewModel;
    }

    @Override // callbacks.Callback
    public final Object invoke() {
        int i9 = this.$r8$classId;
        LibraryViewModel libraryViewModel = this.store;
        switch (i9) {
            case 0:
                libraryViewModel.onAction(TvDetailState2.INSTANCE);
                return Unit.INSTANCE;
            // Any id other than 0 sends the dismiss action.
            default:
                libraryViewModel.onAction(DismissAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
