/*
 * A callback whose action depends on the PlayerUiState read from a Compose State at invoke time
 * rather than at construction, so it always sees the latest state. Variant 0 chooses between two
 * actions. Every other variant sends UserLeaveHint only when the state allows it, and otherwise
 * does nothing.
 */
package app.player;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalActionSender implements Function0<Unit> {
    public final int variant;
    public final PlayerViewModel handler;
    public final State state;

    public ConditionalActionSender(PlayerViewModel playerViewModel, State composeKeyHolder, int variant) {
        this.variant = variant;
        this.handler = playerViewModel;
        this.state = composeKeyHolder;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                State composeKeyHolder = this.state;
                PlayerAction playerAction;
                // When useEmbed is true this sends RetryResolve; when it is false it sends
                // SwitchToWebPlayer.
                if (((PlayerUiState) composeKeyHolder.getValue()).getUseEmbed()) {
                    playerAction = PlayerAction.RetryResolve;
                } else {
                    playerAction = PlayerAction.SwitchToWebPlayer;
                }
                this.handler.handleEvent(playerAction);
                return Unit.INSTANCE;
            default:
                State composeState = this.state;
                // All four conditions must hold: picture-in-picture is allowed, the embed is not
                // in use, the player is playing, and there is no error. A paused player with no
                // error, for example, sends nothing.
                if (((PlayerUiState) composeState.getValue()).getCanEnterPictureInPicture() && !((PlayerUiState) composeState.getValue()).getUseEmbed() && ((PlayerUiState) composeState.getValue()).isPlaying() && ((PlayerUiState) composeState.getValue()).getError() == null) {
                    this.handler.handleEvent(PlayerAction.UserLeaveHint);
                }
                return Unit.INSTANCE;
        }
    }
}
