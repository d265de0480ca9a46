/*
 * Casts the action to GestureBrightness, so other actions throw ClassCastException, then sends
 * SetBrightnessAction with its value.
 */
package app.player

internal class ForwardEventCoroutine(
    private val viewModel: PlayerViewModel,
    private val event: PlayerAction
) {
    suspend fun run() {
        val value = (event as GestureBrightness).value
        viewModel._events.send(app.player.SetBrightnessAction(value))
    }
}
