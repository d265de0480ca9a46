package app.player

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// After the delay, bumps the reload token if the embed retry is still the expected one
// and the embed is in use.
class IncrementRevisionCoroutine(
    private val delayMs: Long,
    private val viewModel: PlayerViewModel,
    private val expectedVersion: Int
) {
    suspend fun run() {
        delay(delayMs)
        val state = viewModel.uiState.value
        // A newer retry changes embedRetry, so an outdated delayed run does nothing.
        if (state.embedRetry == expectedVersion && state.useEmbed) {
            viewModel.uiState.update {
                it.copy(reloadToken = it.reloadToken + 1)
            }
        }
    }
}
