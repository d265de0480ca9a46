/*
 * Folds each value emitted by a flow into the view model's mutableState, with the kind choosing
 * which SettingsUiState field the value replaces. Kind 0 takes UserSettings, 1 takes StorageInfo,
 * 2 takes a list whose size is stored, 3 takes a number, and any other kind takes an UpdateState.
 * Each update reads the current state, builds a copy and retries through compareAndSet until no
 * other writer has replaced the state in between, so concurrent emits do not overwrite each
 * other's fields. emit always returns Unit.
 */
package app.ui.detail;

import flow.EffectSink;
import flow.MutableStateFlow;
import coroutines.Continuation;
import com.fentenex.cinema.domain.model.StorageInfo;
import com.fentenex.cinema.domain.model.UserSettings;
import core.Unit;
import updates.UpdateState;

import java.util.List;

public final class SettingsUpdater implements EffectSink {
    /**
     * Fixed at construction; it decides both the expected type of emitted values and the field
     * they replace.
     */
    public final int kind;
    public final SettingsViewModel viewModel;

    public SettingsUpdater(SettingsViewModel settingsViewModel, int i) {
        this.kind = i;
        this.viewModel = settingsViewModel;
    }

    @Override // flow.EffectSink
    public Object emit(Object obj, Continuation continuation) {
        Object value;
        SettingsUiState settingsUiStateCopy;
        switch (kind) {
            case 0:
                UserSettings userSettings = (UserSettings) obj;
                MutableStateFlow mutableStateFlow = this.viewModel.mutableState;
                // If another writer changed the state after getValue, compareAndSet fails and the
                // copy is rebuilt from the newer value.
                do {
                    value = mutableStateFlow.getValue();
                    // Each case's final mask has one bit clear among bits 0 to 9: 1022 clears bit
                    // 0, 1021 bit 1, 1019 bit 2, 1015 bit 3 and 511 bit 9. Each case also passes
                    // exactly one non-default value.
                    settingsUiStateCopy = SettingsUiState.copy((SettingsUiState) value, userSettings, null, 0, 0, false, false, false, null, 1022);
                } while (!mutableStateFlow.compareAndSet(value, settingsUiStateCopy));
                break;
            case 1:
                StorageInfo storageInfo = (StorageInfo) obj;
                MutableStateFlow mutableStateFlow2 = this.viewModel.mutableState;
                do {
                    value = mutableStateFlow2.getValue();
                    settingsUiStateCopy = SettingsUiState.copy((SettingsUiState) value, null, storageInfo, 0, 0, false, false, false, null, 1021);
                } while (!mutableStateFlow2.compareAndSet(value, settingsUiStateCopy));
                break;
            case 2:
                List downloads = (List) obj;
                MutableStateFlow mutableStateFlow3 = this.viewModel.mutableState;
                do {
                    value = mutableStateFlow3.getValue();
                    // Only the size of the downloads list is kept; the list itself is not stored
                    // in the state.
                    settingsUiStateCopy = SettingsUiState.copy((SettingsUiState) value, null, null, downloads.size(), 0, false, false, false, null, 1019);
                } while (!mutableStateFlow3.compareAndSet(value, settingsUiStateCopy));
                break;
            case 3:
                // Any Number is accepted and truncated to an int by intValue.
                int count = ((Number) obj).intValue();
                MutableStateFlow mutableStateFlow4 = this.viewModel.mutableState;
                do {
                    value = mutableStateFlow4.getValue();
                    settingsUiStateCopy = SettingsUiState.copy((SettingsUiState) value, null, null, 0, count, false, false, false, null, 1015);
                } while (!mutableStateFlow4.compareAndSet(value, settingsUiStateCopy));
                break;
            default:
                // Any kind from 4 up, or any negative kind, treats the value as an UpdateState.
                UpdateState updateState = (UpdateState) obj;
                MutableStateFlow mutableStateFlow5 = this.viewModel.mutableState;
                do {
                    value = mutableStateFlow5.getValue();
                    settingsUiStateCopy = SettingsUiState.copy((SettingsUiState) value, null, null, 0, 0, false, false, false, updateState, 511);
                } while (!mutableStateFlow5.compareAndSet(value, settingsUiStateCopy));
                break;
        }
        return Unit.INSTANCE;
    }
}
