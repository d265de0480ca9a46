package app.navigation

import app.episodedetail.MediaScreens
import app.result.ActionResult

/**
 * Result callback that fires [onDone] regardless of the [ActionResult].
 */
internal class ResultCallback(private val onDone: () -> Unit) : MediaScreens() {

    /**
     * The result is never inspected, so success and failure both trigger onDone.
     */
    override fun onEvent(result: ActionResult) {
        onDone()
    }
}
