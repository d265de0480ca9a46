package app.player;

import app.callback.Callback;
import app.compose.ComposeKeyHolder;
import app.compose.ComposeState;
import app.core.VoidResult;

/**
 * Reads the current UI state when invoked, not when built, before choosing an action.
 */
public final class ConditionalActionSender implements Callback {
    public final int variant;
    public final PlayerViewModel handler;
    public final ComposeKeyHolder state;

    public ConditionalActionSender(PlayerViewModel playerViewModel, ComposeKeyHolder composeKeyHolder, int variant) {
        this.variant = variant;
        this.handler = playerViewModel;
        this.state = composeKeyHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ComposeKeyHolder composeKeyHolder = this.state;
                PlayerAction playerAction;
                // The action sent follows the current useEmbed flag.
                if (((PlayerUiState) composeKeyHolder.getValue()).useEmbed) {
                    playerAction = EmbedEnabledAction.INSTANCE;
                } else {
                    playerAction = EmbedDisabledAction.INSTANCE;
                }
                this.handler.handleEvent(playerAction);
                return VoidResult.INSTANCE;
            default:
                ComposeState composeState = this.state;
                // Falls back to embed only while PiP is on, not already embedded, playing and
                // error-free; otherwise nothing is sent.
                if (((PlayerUiState) composeState.getValue()).pipEnabled && !((PlayerUiState) composeState.getValue()).useEmbed && ((PlayerUiState) composeState.getValue()).isPlaying && ((PlayerUiState) composeState.getValue()).error == null) {
                    this.handler.handleEvent(EmbedFallbackAction.INSTANCE);
                }
                return VoidResult.INSTANCE;
        }
    }
}
