/*
 * Sends EnterPip into the view model's event channel; send may suspend.
 */
package app.player

internal class EmitObjectCoroutine(
    private val viewModel: PlayerViewModel
) {
    suspend fun run() {
        viewModel.eventChannel.send(app.player.EnterPip)
    }
}
