package app.browse;

import com.fentenex.cinema.domain.model.AppearanceSettings;
import com.fentenex.cinema.domain.model.ParentalSettings;
import B4.MutableStateFlow;
import B4.FlowCollector;
import e4.Continuation;
import a4.Unit;

/**
 * Flow collector for the upcoming-screen state held by the home view model; selector 0 copies the
 * appearance flags, and other selectors set the adult filter.
 */
public final class AppearanceStateObserver implements FlowCollector {
    public final int switching_field;
    public final HomeViewModel viewModel;

    public AppearanceStateObserver(HomeViewModel viewModel, int i) {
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
                // The loop retries until the compare-and-set succeeds, so the other fields are
                // never overwritten with stale values.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, UpcomingUiState.copy$default((UpcomingUiState) value, null, appearanceSettings.getShowTitlesUnderPosters(), appearanceSettings.getShowRatingBadges(), false, 9)));
                return Unit.INSTANCE;
            default:
                ParentalSettings parentalSettings = (ParentalSettings) obj;
                // Either flag alone hides adult content.
                this.viewModel.hideAdultContent = parentalSettings.getHideAdult() || parentalSettings.getKidsMode();
                return Unit.INSTANCE;
        }
    }
}
