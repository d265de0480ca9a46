/*
 * Casts the action to GestureVolume, so other actions throw ClassCastException, then sends
 * SetVolumeAction.
 */
package app.player

internal class ForwardDeviceEventCoroutine(
    private val viewModel: PlayerViewModel,
    private val event: PlayerAction
) {
    suspend fun run() {
        val value = (event as GestureVolume).value
        viewModel._events.send(app.player.SetVolumeAction(value))
    }
}
