package app.navigation

import app.player.PlayerAction
import app.search2.ClearRecentSearches

/** A fixed action sent to a screen's action handler; kind picks the action. */
class ActionLambda(
    private val kind: Int,
    private val onAction: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The player overlay's unlock button (DetailScreenLambda kind 18, PlayerControlsOverlay).
            16 -> onAction(PlayerAction.ToggleLock)
            26 -> onAction(ClearRecentSearches)
        }
    }
}
