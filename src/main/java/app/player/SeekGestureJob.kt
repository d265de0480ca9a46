/*
 * Runs swipe tracking on a pointer input scope, handling gestures one after another with a single
 * SwipeGestureJob built from the callbacks.
 */
package app.player

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

class SeekGestureJob internal constructor(private val isEnabled: Boolean, private val isSeeking: Boolean, private val duration: Long, private val onStart: () -> Float, private val onProgress: () -> Float, private val onEnd: () -> Unit, private val onSeek: (Long, Boolean) -> Unit, private val onSeekEnd: (Float, Boolean) -> Unit, private val onCancel: (Float, Boolean) -> Unit) {

    suspend operator fun invoke(scope: PointerInputScope) {
        // Only with isEnabled false and isSeeking true are gestures tracked; in any other case it
        // returns at once and no gesture is observed.
        if (!isEnabled && isSeeking) {
            val gesture = SwipeGestureJob(duration, onStart, onProgress, onEnd, onSeek, onSeekEnd, onCancel)
            scope.awaitEachGesture {
                with(gesture) { trackSwipe() }
            }
        }
    }
}
