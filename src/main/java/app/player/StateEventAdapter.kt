package app.player

import com.fentenex.cinema.domain.model.AspectRatioMode

// Turns a tap or picker callback value into a player action, chosen by kind.
class StateEventAdapter(
    val kind: Int,
    val onEvent: (PlayerAction) -> Unit
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> onEvent(PlayerAction.ToggleControls)
            // Casts throw if the value does not match the kind.
            1 -> onEvent(SetSpeed(p1 as Float))
            2 -> onEvent(SelectSubtitle(p1 as TrackOption?))
            // A null option is dropped here, while kind 2 passes null on.
            3 -> {
                val option = p1 as TrackOption?
                if (option != null) {
                    onEvent(SelectAudio(option))
                }
            }
            else -> onEvent(SetAspectRatio(p1 as AspectRatioMode))
        }
    }
}
