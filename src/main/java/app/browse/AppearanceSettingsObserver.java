/*
 * Feeds settings values into TrendingViewModel, and switching_field, set once in the constructor,
 * decides the type each emitted value is cast to. A collector built with 0 must only receive
 * AppearanceSettings, and one built with any other value only ParentalSettings, or the cast throws
 * ClassCastException.
 */
package app.browse;

import com.fentenex.cinema.domain.model.AppearanceSettings;
import com.fentenex.cinema.domain.model.ParentalSettings;
import B4.MutableStateFlow;
import B4.FlowCollector;
import e4.Continuation;
import a4.Unit;

public final class AppearanceSettingsObserver implements FlowCollector {
    public final TrendingViewModel viewModel;
    public final int switching_field;

    public AppearanceSettingsObserver(TrendingViewModel viewModel, int i) {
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
                // Retries until compareAndSet succeeds against the value just read, so the
                // poster-title and rating-badge flags land on the latest TrendingUiState.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, TrendingUiState.copy$default((TrendingUiState) value, null, null, null, appearanceSettings.getShowTitlesUnderPosters(), appearanceSettings.getShowRatingBadges(), 7)));
                return Unit.INSTANCE;
            default:
                ParentalSettings parentalSettings = (ParentalSettings) obj;
                // Either flag hides adult items: kids mode on with hideAdult off still gives true.
                this.viewModel.hideAdultContent = parentalSettings.getHideAdult() || parentalSettings.getKidsMode();
                return Unit.INSTANCE;
        }
    }
}
