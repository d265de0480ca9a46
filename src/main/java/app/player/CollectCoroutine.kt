/*
 * Waits for taps in the pointer scope and sends PlayerAction.ToggleControls to block on each,
 * through StateEventAdapter kind 0.
 */
package app.player

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class CollectCoroutine(
    private val scope: PointerInputScope,
    private val block: (PlayerAction) -> Unit
) {
    suspend fun run() {
        scope.detectTapGestures(onTap = StateEventAdapter(0, block))
    }
}
