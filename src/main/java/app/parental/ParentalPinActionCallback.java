/*
 * Adapts the view model to a no-argument callback. Invoking it sends one fixed event chosen by
 * kind: 0 sends NavigateBackAction, 1 ChangePinRequest, 2 ResetPinRequest, and any other value
 * SetPinRequest. It then returns Unit.
 */
package app.parental;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ParentalPinActionCallback implements Function0<Unit> {
    public final int kind;
    public final ParentalControlsViewModel handler;

    public ParentalPinActionCallback(ParentalControlsViewModel handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Unit invoke() {
        // The settings screen builds this with kinds 1, 2 and 3, so kind 3, used by its create-PIN
        // row, falls past every check to SetPinRequest.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    SetPinRequest action = SetPinRequest.INSTANCE;
                    handler.onEvent(action);
                    return Unit.INSTANCE;
                }
                ResetPinRequest action = ResetPinRequest.INSTANCE;
                handler.onEvent(action);
                return Unit.INSTANCE;
            }
            ChangePinRequest action = ChangePinRequest.INSTANCE;
            handler.onEvent(action);
            return Unit.INSTANCE;
        }
        NavigateBackAction action = NavigateBackAction.INSTANCE;
        handler.onEvent(action);
        return Unit.INSTANCE;
    }
}
