package app.player;

import app.callback.Callback;
import app.core.VoidResult;

/**
 * Sends one fixed singleton action for each variant.
 */
public final class ActionSender implements Callback {
    public final int variant;
    public final PlayerViewModel handler;

    public ActionSender(PlayerViewModel playerViewModel, int variant) {
        this.variant = variant;
        this.handler = playerViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.handler.handleEvent(LocationAction.INSTANCE);
                return VoidResult.INSTANCE;
            case 1:
                this.handler.handleEvent(EventsAction.INSTANCE);
                return VoidResult.INSTANCE;
            case 2:
                this.handler.handleEvent(AdvanceToNextItemAction.INSTANCE);
                return VoidResult.INSTANCE;
            case 3:
                this.handler.handleEvent(PreviousItemAction.INSTANCE);
                return VoidResult.INSTANCE;
            // Variants 4, 8 and 11 all send NextItemAction.
            case 4:
                this.handler.handleEvent(NextItemAction.INSTANCE);
                return VoidResult.INSTANCE;
            case 5:
                this.handler.handleEvent(PreviousItemAltAction.INSTANCE);
                return VoidResult.INSTANCE;
            case 6:
                this.handler.handleEvent(NextItemAltAction.INSTANCE);
                return VoidResult.INSTANCE;
            case 7:
                this.handler.handleEvent(PreviousItemKeyAction.INSTANCE);
                return VoidResult.INSTANCE;
            case 8:
                this.handler.handleEvent(NextItemAction.INSTANCE);
                return VoidResult.INSTANCE;
            case 9:
                this.handler.handleEvent(ReconnectAction.INSTANCE);
                return VoidResult.INSTANCE;
            case 10:
                this.handler.handleEvent(ShowDynamicFieldsAction.INSTANCE);
                return VoidResult.INSTANCE;
            case 11:
                this.handler.handleEvent(NextItemAction.INSTANCE);
                return VoidResult.INSTANCE;
            // Any variant past 11 sends the debug overlay action.
            default:
                this.handler.handleEvent(DebugOverlayAction.INSTANCE);
                return VoidResult.INSTANCE;
        }
    }
}
