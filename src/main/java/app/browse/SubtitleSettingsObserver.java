/*
 * Connects settings flows to CategoryViewModel2. With switching_field 0, values are
 * AppearanceSettings, and their showTitlesUnderPosters and showRatingBadges are written into
 * CategoryUiState. With any other value, values are ParentalSettings, reduced to the single
 * hideAdultContent boolean.
 */
package app.browse;

import com.fentenex.cinema.domain.model.AppearanceSettings;
import com.fentenex.cinema.domain.model.ParentalSettings;
import B4.MutableStateFlow;
import B4.FlowCollector;
import e4.Continuation;
import a4.Unit;

public final class SubtitleSettingsObserver implements FlowCollector {
    public final int switching_field;
    public final CategoryViewModel2 viewModel;

    public SubtitleSettingsObserver(CategoryViewModel2 viewModel, int i) {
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
                // compareAndSet compares against the exact object just read, so the loop exits
                // only once the update is applied to an unchanged state.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, CategoryUiState.copy$default((CategoryUiState) value, null, appearanceSettings.getShowTitlesUnderPosters(), appearanceSettings.getShowRatingBadges(), 31)));
                return Unit.INSTANCE;
            default:
                ParentalSettings parentalSettings = (ParentalSettings) obj;
                // The field is overwritten, not combined with its previous value.
                this.viewModel.hideAdultContent = parentalSettings.getHideAdult() || parentalSettings.getKidsMode();
                return Unit.INSTANCE;
        }
    }
}
