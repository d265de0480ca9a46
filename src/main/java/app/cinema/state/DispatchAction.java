/*
 * Binds a library-screen action to LibraryViewModel as a no-argument callback, chosen by the id
 * given at construction.
 */
package app.cinema.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0<Unit> {
    public final int $r8$classId;
    public final LibraryViewModel store;

    public DispatchAction(LibraryViewModel libraryViewModel, int i9) {
        this.$r8$classId = i9;
        this.store = libraryViewModel;
    }

    @Override
    public final Unit invoke() {
        int i9 = this.$r8$classId;
        LibraryViewModel libraryViewModel = this.store;
        // Only id 0 toggles the grid; every other id, such as 1 or 7, asks the model to pick a
        // random item.
        switch (i9) {
            case 0:
                libraryViewModel.onAction(ToggleLibraryGrid.INSTANCE);
                return Unit.INSTANCE;
            default:
                libraryViewModel.onAction(LibraryAction.PickRandomItem.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
