package app.splash

import kotlinx.coroutines.CoroutineScope

// Sends the navigation effect to the view model's event channel.
internal class ExecuteUiAction(
    private val viewModel: app.splash.HomeViewModel,
    private val action: SplashEffect,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs once per effect. Only the first navigation reaches this point, because handleIntent
     * guards it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Sending may suspend until the channel has room.
        viewModel._eventChannel.send(action)
    }
}
