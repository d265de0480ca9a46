package app.player

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Invokes source on each tap in the pointer scope.
internal class CollectAndMapCoroutine(
    private val scope: PointerInputScope,
    private val source: () -> Unit
) {
    suspend fun run() {
        // Tap detection suspends until the pointer scope is cancelled.
        val adapter = app.home.ActionDispatcher(1, source)
        scope.detectTapGestures(onTap = { adapter.invoke(it) })
    }
}
