/*
 * Passes settings changes to TopRatedViewModel. For switching_field 0, the poster-title and
 * rating-badge preferences are merged into uiState. For other values, the parental settings decide
 * hideAdultContent. emit returns Unit directly, so collection never waits here.
 */
package app.browse;

import com.fentenex.cinema.domain.model.AppearanceSettings;
import com.fentenex.cinema.domain.model.ParentalSettings;
import B4.MutableStateFlow;
import B4.FlowCollector;
import e4.Continuation;
import a4.Unit;

public final class ParentalSettingsObserver implements FlowCollector {
    public final int switching_field;
    public final TopRatedViewModel viewModel;

    public ParentalSettingsObserver(TopRatedViewModel viewModel, int i) {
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
                // Optimistic update: if compareAndSet sees a different current value it returns
                // false, and the copy is rebuilt from a fresh read.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, TopRatedUiState.copy$default((TopRatedUiState) value, null, null, appearanceSettings.getShowTitlesUnderPosters(), appearanceSettings.getShowRatingBadges(), 3)));
                return Unit.INSTANCE;
            default:
                ParentalSettings parentalSettings = (ParentalSettings) obj;
                // hideAdultContent is false only when both hideAdult and kidsMode are false.
                this.viewModel.hideAdultContent = parentalSettings.getHideAdult() || parentalSettings.getKidsMode();
                return Unit.INSTANCE;
        }
    }
}
