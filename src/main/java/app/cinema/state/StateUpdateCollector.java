/*
 * Receives values from upstream flows and folds each one into the LibraryViewModel's state; the id
 * fixed at construction decides what kind of value arrives and which part of LibraryUiState it
 * replaces. Each branch casts the value and then swaps the current state for a copy in which only
 * that part changes, leaving the other fields as they were. emit returns Unit and does not suspend
 * in any branch.
 */
package app.cinema.state;

import com.fentenex.cinema.domain.model.ProfileSettings;
import com.fentenex.cinema.domain.model.StorageInfo;
import com.fentenex.cinema.domain.model.WatchStats;
import core.Unit;
import coroutines.Continuation;
import flows.EffectSink;
import flows.MutableStateFlow;
import netcheck.LockStatusEvent;

import java.util.List;

public final class StateUpdateCollector implements EffectSink {
    public final int $r8$classId;
    public final LibraryViewModel store;

    public StateUpdateCollector(LibraryViewModel libraryViewModel, int i9) {
        this.$r8$classId = i9;
        this.store = libraryViewModel;
    }

    @Override // flows.EffectSink
    public final Object emit(Object obj, Continuation continuation) {
        int i9 = this.$r8$classId;
        LibraryViewModel libraryViewModel = this.store;
        // Id to payload: 0 takes profile settings, 1 to 4 take lists, 5 takes watch stats, 6 takes
        // storage info, and any other id takes a lock status event; a payload of another type
        // fails with ClassCastException.
        switch (i9) {
            case 0:
                // Display name and avatar index come from the settings; the nulls, zeros and false
                // in the copy call are placeholders, and the final mask argument of copy$default
                // makes them keep the current values.
                ProfileSettings profileSettings = (ProfileSettings) obj;
                MutableStateFlow state = libraryViewModel.state;
                Object value;
                // Read, copy and compare-and-set in a loop: if another collector changed the state
                // between the read and the write, compareAndSet fails and the copy is rebuilt from
                // the newer value, so no update is lost.
                do {
                    value = state.getValue();
                } while (!state.compareAndSet(value, LibraryUiState.copy$default((LibraryUiState) value, profileSettings.getDisplayName(), profileSettings.getAvatarIndex(), null, null, null, null, null, 0L, false, false, null, null, null, 16380)));
                return Unit.INSTANCE;
            case 1:
                // Cases 1 to 4 differ only in the argument slot the list fills and in the mask, so
                // each one writes its list to a different field of the state.
                List list = (List) obj;
                MutableStateFlow state2 = libraryViewModel.state;
                Object value2;
                do {
                    value2 = state2.getValue();
                } while (!state2.compareAndSet(value2, LibraryUiState.copy$default((LibraryUiState) value2, null, 0, list, null, null, null, null, 0L, false, false, null, null, null, 15867)));
                return Unit.INSTANCE;
            case 2:
                List list2 = (List) obj;
                MutableStateFlow state3 = libraryViewModel.state;
                Object value3;
                do {
                    value3 = state3.getValue();
                } while (!state3.compareAndSet(value3, LibraryUiState.copy$default((LibraryUiState) value3, null, 0, null, list2, null, null, null, 0L, false, false, null, null, null, 15863)));
                return Unit.INSTANCE;
            case 3:
                List list3 = (List) obj;
                MutableStateFlow state4 = libraryViewModel.state;
                Object value4;
                do {
                    value4 = state4.getValue();
                } while (!state4.compareAndSet(value4, LibraryUiState.copy$default((LibraryUiState) value4, null, 0, null, null, list3, null, null, 0L, false, false, null, null, null, 15855)));
                return Unit.INSTANCE;
            case 4:
                List list4 = (List) obj;
                MutableStateFlow state5 = libraryViewModel.state;
                Object value5;
                do {
                    value5 = state5.getValue();
                } while (!state5.compareAndSet(value5, LibraryUiState.copy$default((LibraryUiState) value5, null, 0, null, null, null, list4, null, 0L, false, false, null, null, null, 16351)));
                return Unit.INSTANCE;
            case 5:
                WatchStats watchStats = (WatchStats) obj;
                MutableStateFlow state6 = libraryViewModel.state;
                Object value6;
                do {
                    value6 = state6.getValue();
                } while (!state6.compareAndSet(value6, LibraryUiState.copy$default((LibraryUiState) value6, null, 0, null, null, null, null, watchStats, 0L, false, false, null, null, null, 16319)));
                return Unit.INSTANCE;
            case 6:
                // Only the downloads byte count is taken from the storage info, not the whole
                // object.
                StorageInfo storageInfo = (StorageInfo) obj;
                MutableStateFlow state7 = libraryViewModel.state;
                Object value7;
                do {
                    value7 = state7.getValue();
                } while (!state7.compareAndSet(value7, LibraryUiState.copy$default((LibraryUiState) value7, null, 0, null, null, null, null, null, storageInfo.getDownloadsBytes(), false, false, null, null, null, 16255)));
                return Unit.INSTANCE;
            default:
                // Only the locked flag of the event is copied into the state.
                LockStatusEvent lockStatusEvent = (LockStatusEvent) obj;
                MutableStateFlow state8 = libraryViewModel.state;
                Object value8;
                do {
                    value8 = state8.getValue();
                } while (!state8.compareAndSet(value8, LibraryUiState.copy$default((LibraryUiState) value8, null, 0, null, null, null, null, null, 0L, lockStatusEvent.locked, false, null, null, null, 16127)));
                return Unit.INSTANCE;
        }
    }
}
