/*
 * Collects settings values for CategoryViewModel, and switching_field, fixed at construction,
 * decides how each value is read. With 0, each AppearanceSettings value is folded into the view
 * model's uiState. With any other value, each ParentalSettings value sets the view model's
 * hideAdultContent flag. emit never suspends and returns Unit.
 */
package app.browse;

import com.fentenex.cinema.domain.model.AppearanceSettings;
import com.fentenex.cinema.domain.model.ParentalSettings;
import B4.MutableStateFlow;
import B4.FlowCollector;
import e4.Continuation;
import a4.Unit;

public final class AppearanceBadgeObserver implements FlowCollector {
    public final CategoryViewModel viewModel;
    public final int switching_field;

    public AppearanceBadgeObserver(CategoryViewModel viewModel, int i) {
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
                // The read-modify-write is retried through compareAndSet, so a uiState change made
                // between the read and the set causes a retry instead of being overwritten.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, NowPlayingUiState.copy$default((NowPlayingUiState) value, null, appearanceSettings.getShowTitlesUnderPosters(), appearanceSettings.getShowRatingBadges(), 1)));
                return Unit.INSTANCE;
            default:
                ParentalSettings parentalSettings = (ParentalSettings) obj;
                this.viewModel.hideAdultContent = parentalSettings.getHideAdult() || parentalSettings.getKidsMode();
                return Unit.INSTANCE;
        }
    }
}
