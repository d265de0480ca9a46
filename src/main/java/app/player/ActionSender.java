/*
 * Adapts a PlayerViewModel to a no-argument Kotlin function that can be handed out as a callback.
 * Each instance carries a variant fixed at construction. invoke maps that variant to one
 * PlayerAction constant, sends it through handleEvent and returns Unit, so a single class serves
 * many callbacks.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionSender implements Function0<Unit> {
    /**
     * Chooses the action: 0 EmbedLoaded, 1 EmbedFailed, 2 PlayNextEpisode, 3 PreviousEpisode, 5
     * CancelNextEpisode, 6 ToggleControls, 7 GestureEnd, 9 Retry, 10 ToggleLock.
     */
    public final int variant;
    public final PlayerViewModel handler;

    public ActionSender(PlayerViewModel playerViewModel, int variant) {
        this.variant = variant;
        this.handler = playerViewModel;
    }

    /**
     * Each branch sends exactly one action and returns Unit.INSTANCE; nothing is read from the
     * handler first.
     */
    @Override
    public final Unit invoke() {
        // Negative variants also fall through to the default branch.
        switch (this.variant) {
            case 0:
                this.handler.handleEvent(PlayerAction.EmbedLoaded);
                return Unit.INSTANCE;
            case 1:
                this.handler.handleEvent(PlayerAction.EmbedFailed);
                return Unit.INSTANCE;
            case 2:
                this.handler.handleEvent(PlayerAction.PlayNextEpisode);
                return Unit.INSTANCE;
            case 3:
                this.handler.handleEvent(PlayerAction.PreviousEpisode);
                return Unit.INSTANCE;
            // Variants 4, 8 and 11 all send BackPressed.
            case 4:
                this.handler.handleEvent(PlayerAction.BackPressed);
                return Unit.INSTANCE;
            case 5:
                this.handler.handleEvent(PlayerAction.CancelNextEpisode);
                return Unit.INSTANCE;
            case 6:
                this.handler.handleEvent(PlayerAction.ToggleControls);
                return Unit.INSTANCE;
            case 7:
                this.handler.handleEvent(PlayerAction.GestureEnd);
                return Unit.INSTANCE;
            case 8:
                this.handler.handleEvent(PlayerAction.BackPressed);
                return Unit.INSTANCE;
            case 9:
                this.handler.handleEvent(PlayerAction.Retry);
                return Unit.INSTANCE;
            case 10:
                this.handler.handleEvent(PlayerAction.ToggleLock);
                return Unit.INSTANCE;
            case 11:
                this.handler.handleEvent(PlayerAction.BackPressed);
                return Unit.INSTANCE;
            // Any variant past 11 sends ResumeFromSaved.
            default:
                this.handler.handleEvent(PlayerAction.ResumeFromSaved);
                return Unit.INSTANCE;
        }
    }
}
