/*
 * Takes values from a flow and merges each one into the view model's uiState. Mode 0 treats the
 * value as StorageSettings and replaces only the settings field. Any other mode treats it as
 * StorageInfo and replaces only the info field, keeping the rest of the state.
 */
package app.storage;

import com.fentenex.cinema.domain.model.StorageInfo;
import com.fentenex.cinema.domain.model.StorageSettings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StorageSettingsCollector implements FlowCollector {
    public final int mode;
    public final StorageViewModel viewModel;

    public StorageSettingsCollector(StorageViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object emitted, Continuation continuation) {
        Object value;
        Object value2;
        // Retry until the state update is applied atomically.
        switch (this.mode) {
            case 0:
                StorageSettings storageSettings = (StorageSettings) emitted;
                MutableStateFlow mutableStateFlow = this.viewModel.uiState;
                do {
                    value2 = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value2, StorageSettingsUiState.copy$default((StorageSettingsUiState) value2, storageSettings, null, false, false, false, false, 62)));
                return Unit.INSTANCE;
            default:
                StorageInfo storageInfo = (StorageInfo) emitted;
                MutableStateFlow mutableStateFlow2 = this.viewModel.uiState;
                do {
                    value = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value, StorageSettingsUiState.copy$default((StorageSettingsUiState) value, null, storageInfo, false, false, false, false, 61)));
                return Unit.INSTANCE;
        }
    }
}
