package app.parental;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Maps kind to a PIN action: 0 navigates back, 1 changes, 2 resets, and any other value creates a
 * PIN.
 */
public final class ParentalPinActionCallback implements Function0 {
    public final int kind;
    public final ParentalSettingsViewModel handler;

    public ParentalPinActionCallback(ParentalSettingsViewModel handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Any unknown kind falls through to CreatePinAction rather than failing.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    CreatePinAction action = CreatePinAction.INSTANCE;
                    handler.onAction(action);
                    return Unit.INSTANCE;
                }
                ResetPinAction action = ResetPinAction.INSTANCE;
                handler.onAction(action);
                return Unit.INSTANCE;
            }
            ChangePinAction action = ChangePinAction.INSTANCE;
            handler.onAction(action);
            return Unit.INSTANCE;
        }
        NavigateBackAction action = NavigateBackAction.INSTANCE;
        handler.onAction(action);
        return Unit.INSTANCE;
    }
}
