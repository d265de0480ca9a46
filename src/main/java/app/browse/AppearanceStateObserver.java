/*
 * Applies settings updates to HomeViewModel. With switching_field 0 it writes the appearance flags
 * into the state returned by get_state(). Otherwise it passes the combined parental flag to
 * setHideAdultContent. The new state is built with copy, carrying over the paged data and
 * onlyUnreleased from the value just read.
 */
package app.browse;

import com.fentenex.cinema.domain.model.AppearanceSettings;
import com.fentenex.cinema.domain.model.ParentalSettings;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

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
                MutableStateFlow mutableStateFlow = this.viewModel.get_state();
                Object value;
                // The paged data and onlyUnreleased come from the same read value that
                // compareAndSet checks, so a retry after a failed compareAndSet re-reads both.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, ((UpcomingUiState) value).copy(((UpcomingUiState) value).getPaged(), appearanceSettings.getShowTitlesUnderPosters(), appearanceSettings.getShowRatingBadges(), ((UpcomingUiState) value).getOnlyUnreleased())));
                return Unit.INSTANCE;
            default:
                ParentalSettings parentalSettings = (ParentalSettings) obj;
                this.viewModel.setHideAdultContent(parentalSettings.getHideAdult() || parentalSettings.getKidsMode());
                return Unit.INSTANCE;
        }
    }
}
