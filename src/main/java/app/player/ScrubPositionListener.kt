package app.player

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Reports whether a pointer lies in the right half of the node, and only while not enabled and
 * visible. (Kotlin form of ScrubPositionListener.java, which reads Offset/IntSize packed values.)
 */
class ScrubPositionListener(
    private val enabled: Boolean,
    private val visible: Boolean,
    private val onChanged: (Boolean) -> Unit,
    private val layout: PointerInputScope,
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        if (!enabled && visible) {
            // True when the x position lies past the middle of the node's width.
            onChanged(position.x > layout.size.width / 2.0f)
        }
    }
}
