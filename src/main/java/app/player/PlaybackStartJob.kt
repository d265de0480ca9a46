/*
 * Attaches tap handling to a pointer input scope: double taps go to a ScrubPositionListener built
 * from the two flags, onTimeout and the scope, and single taps run onRetry through
 * ActionDispatcher(2, ...).
 */
package app.player

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.home.ActionDispatcher

class PlaybackStartJob(private val isFirstAttempt: Boolean, private val isLive: Boolean, private val onTimeout: (Boolean) -> Unit, private val onRetry: () -> Unit) {

    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onDoubleTap = ScrubPositionListener(isFirstAttempt, isLive, onTimeout, scope),
            onTap = { ActionDispatcher(2, onRetry).invoke(it) },
        )
    }
}
