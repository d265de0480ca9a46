/*
 * Keeps PopularViewModel in step with settings flows. With switching_field 0, emit treats values
 * as AppearanceSettings and rewrites uiState. With any other value, emit treats them as
 * ParentalSettings and updates hideAdultContent. Each emit finishes without suspending.
 */
package app.browse;

import com.fentenex.cinema.domain.model.AppearanceSettings;
import com.fentenex.cinema.domain.model.ParentalSettings;
import B4.MutableStateFlow;
import B4.FlowCollector;
import e4.Continuation;
import a4.Unit;

public final class LabelSettingsObserver implements FlowCollector {
    public final int switching_field;
    public final PopularViewModel viewModel;

    public LabelSettingsObserver(PopularViewModel viewModel, int i) {
        this.switching_field = i;
        this.viewModel = viewModel;
    }

    @Override // B4.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.switching_field) {
            case 0:
                AppearanceSettings appearanceSettings = (AppearanceSettings) obj;
                MutableStateFlow mutableStateFlow = this.viewModel.uiState;
                Object value;
                // Loops until compareAndSet wins: if another writer changes the value after
                // getValue, the set fails and the PopularUiState copy is rebuilt from the newer
                // value.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, PopularUiState.copy$default((PopularUiState) value, null, null, appearanceSettings.getShowTitlesUnderPosters(), appearanceSettings.getShowRatingBadges(), 3)));
                return Unit.INSTANCE;
            default:
                ParentalSettings parentalSettings = (ParentalSettings) obj;
                this.viewModel.hideAdultContent = parentalSettings.getHideAdult() || parentalSettings.getKidsMode();
                return Unit.INSTANCE;
        }
    }
}
