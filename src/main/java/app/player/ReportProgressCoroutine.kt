/*
 * Passes the current request's progressKey to markCompleted.saveSearchQuery, reading state once.
 */
package app.player

internal class ReportProgressCoroutine(
    private val viewModel: PlayerViewModel
) {
    suspend fun run() {
        val prefetch = viewModel.markCompleted
        val key = viewModel.uiState.value.request.progressKey
        prefetch.saveSearchQuery(key)
    }
}
