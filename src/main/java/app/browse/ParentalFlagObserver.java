/*
 * Receives settings emissions for GenreBrowseViewModel. An instance built with switching_field 0
 * casts each value to AppearanceSettings and puts the two display flags into GenreBrowseState. Any
 * other switching_field casts to ParentalSettings and stores whether adult content is hidden.
 */
package app.browse;

import com.fentenex.cinema.domain.model.AppearanceSettings;
import com.fentenex.cinema.domain.model.ParentalSettings;
import B4.MutableStateFlow;
import B4.FlowCollector;
import e4.Continuation;
import a4.Unit;

public final class ParentalFlagObserver implements FlowCollector {
    public final int switching_field;
    public final GenreBrowseViewModel viewModel;

    public ParentalFlagObserver(GenreBrowseViewModel viewModel, int i) {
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
                // The copy is rebuilt from whatever getValue returned on this pass, and
                // compareAndSet stores it only if uiState still holds that exact value.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, GenreBrowseState.copy$default((GenreBrowseState) value, null, null, null, null, null, false, appearanceSettings.getShowTitlesUnderPosters(), appearanceSettings.getShowRatingBadges(), 63)));
                return Unit.INSTANCE;
            default:
                ParentalSettings parentalSettings = (ParentalSettings) obj;
                // Example: hideAdult false and kidsMode true gives true.
                this.viewModel.hideAdultContent = parentalSettings.getHideAdult() || parentalSettings.getKidsMode();
                return Unit.INSTANCE;
        }
    }
}
