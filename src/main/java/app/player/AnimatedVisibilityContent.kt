/*
 * Function object for the backdrop's AnimatedVisibility content that ignores scope and changed
 * flags and draws BackdropArtwork from state, offset and focus.f().
 */
package app.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import W.a0_2

// Content of the backdrop's AnimatedVisibility.
class AnimatedVisibilityContent(
    val state: PlayerUiState,
    val offset: Float,
    val focus: a0_2
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        BackdropArtwork(state, offset, focus.f(), composer, 0)
    }
}
