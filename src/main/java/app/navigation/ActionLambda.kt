package app.navigation

import app.search2.ClearRecentSearches

/** A fixed action sent to a screen's action handler; kind picks the action. */
class ActionLambda(
    private val kind: Int,
    private val onAction: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            26 -> onAction(ClearRecentSearches)
        }
    }
}
