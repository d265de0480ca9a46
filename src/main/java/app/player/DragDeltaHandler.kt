/*
 * Handles each pointer change during a drag: it adds the change's movement to the running totals,
 * consumes the change, and recomputes the swipe value without marking the gesture finished.
 */
package app.player

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlin.jvm.internal.Ref

class DragDeltaHandler internal constructor(private val startX: Ref.FloatRef, private val startY: Ref.FloatRef, private val dragState: Ref.ObjectRef<SwipeMode>, private val dragScale: AwaitPointerEventScope, private val dragDuration: Long, private val onHorizontal: (Long, Boolean) -> Unit, private val onLeftSide: (Float, Boolean) -> Unit, private val offsetX: Ref.FloatRef, private val onRightSide: (Float, Boolean) -> Unit, private val offsetY: Ref.FloatRef) : (PointerInputChange) -> Unit {

    override fun invoke(gestureInfo: PointerInputChange) {
        val delta = gestureInfo.positionChange()
        // startX and startY are Refs shared with SwipeGestureJob.trackSwipe, so the totals keep
        // growing from the slop overshoot and its final isEnd call sees the same sums.
        startX.element += delta.x
        startY.element += delta.y
        gestureInfo.consume()
        SwipeGestureJob.applySwipeDelta(dragState, startX, dragScale, dragDuration, onHorizontal, onLeftSide, offsetX, startY, onRightSide, offsetY, false)
    }
}
