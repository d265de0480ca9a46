/*
 * Zero-argument actions that each send one fixed event to a LanguageSettingsViewModel chosen by
 * kind: kind 0 a tab change to CONTENT, kind 1 a tab change to REGION, kind 2 the PinSubmitted
 * singleton, and any other kind a QueryChanged with an empty query. Each call builds its event
 * anew and returns Unit.
 */
package app.language;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmitEventAction implements Function0 {
    public final int kind;
    public final LanguageSettingsViewModel events;

    public EmitEventAction(LanguageSettingsViewModel viewModel, int i) {
        this.kind = i;
        this.events = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                LanguageSettingsViewModel viewModel = this.events;
                TabChangedEvent event = new TabChangedEvent(ResetDialogVisibility.CONTENT);
                viewModel.handleEvent(event);
                return Unit.INSTANCE;
            }
            case 1: {
                LanguageSettingsViewModel viewModel = this.events;
                TabChangedEvent event = new TabChangedEvent(ResetDialogVisibility.REGION);
                viewModel.handleEvent(event);
                return Unit.INSTANCE;
            }
            case 2: {
                LanguageSettingsViewModel viewModel = this.events;
                viewModel.handleEvent(PinSubmitted.INSTANCE);
                return Unit.INSTANCE;
            }
            // Any kind above 2, or a negative one, ends here and clears the query by sending an
            // empty string.
            default: {
                LanguageSettingsViewModel viewModel = this.events;
                QueryChanged event = new QueryChanged("");
                viewModel.handleEvent(event);
                return Unit.INSTANCE;
            }
        }
    }
}
