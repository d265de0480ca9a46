/*
 * Turns one touch gesture into either a signed time offset for horizontal drags or a level for
 * vertical drags on the left or right half of the area. trackSwipe waits for touch slop, picks a
 * mode from the first movement, then feeds the accumulated drag through applySwipeDelta on every
 * move and once more with isEnd true when the finger lifts.
 */
package app.player

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min

class SwipeGestureJob internal constructor(private val duration: Long, private val onHorizontal: () -> Float, private val onLeftSide: () -> Float, private val onRightSide: () -> Unit, private val onSwipeLeft: (Long, Boolean) -> Unit, private val onSwipeRight: (Float, Boolean) -> Unit, private val onSwipeEnd: (Float, Boolean) -> Unit) {

    suspend fun AwaitPointerEventScope.trackSwipe() {
        // requireUnconsumed = false lets a press already consumed by another handler still start a
        // swipe.
        val down = awaitFirstDown(requireUnconsumed = false)
        val dragState = Ref.ObjectRef<SwipeMode>()
        dragState.element = SwipeMode.NONE
        val offsetX = Ref.FloatRef()
        val offsetY = Ref.FloatRef()
        var overSlop = Offset.Zero
        // Returns null if the pointer lifts or the movement is consumed before slop is passed, and
        // the gesture then ends with no callback at all.
        val slopChange = awaitTouchSlopOrCancellation(down.id) { change, over ->
            change.consume()
            overSlop = over
        } ?: return
        // E.g. on a 1000 px wide area, a mostly vertical start at x = 300 selects VERTICAL_LEFT.
        val mode = if (abs(overSlop.x) > abs(overSlop.y)) {
            SwipeMode.HORIZONTAL
        } else if (slopChange.position.x < size.width / 2.0f) {
            SwipeMode.VERTICAL_LEFT
        } else {
            SwipeMode.VERTICAL_RIGHT
        }
        dragState.element = mode
        // A horizontal swipe without a positive duration is dropped without any callback.
        if (mode == SwipeMode.HORIZONTAL && duration <= 0L) return
        val initial = onHorizontal()
        // a negative level means none is set yet, so start from the middle
        offsetX.element = if (initial < 0.0f) 0.5f else initial
        offsetY.element = onLeftSide()
        val startX = Ref.FloatRef()
        // The totals start at the slop overshoot so the distance already moved is not lost.
        startX.element = overSlop.x
        val startY = Ref.FloatRef()
        startY.element = overSlop.y
        applySwipeDelta(dragState, startX, this, duration, onSwipeLeft, onSwipeRight, offsetX, startY, onSwipeEnd, offsetY, false)
        val completed = drag(slopChange.id, DragDeltaHandler(startX, startY, dragState, this, duration, onSwipeLeft, onSwipeRight, offsetX, onSwipeEnd, offsetY))
        if (completed) {
            applySwipeDelta(dragState, startX, this, duration, onSwipeLeft, onSwipeRight, offsetX, startY, onSwipeEnd, offsetY, true)
        } else {
            // If drag is cancelled, the no-argument callback runs instead of a final isEnd call.
            onRightSide()
        }
    }

    companion object {
        // A full-width horizontal swipe covers up to three minutes; a vertical swipe over 80% of the height covers the whole level range.
        fun applySwipeDelta(dragState: Ref.ObjectRef<SwipeMode>, startX: Ref.FloatRef, pointer: AwaitPointerEventScope, duration: Long, onHorizontal: (Long, Boolean) -> Unit, onLeftSide: (Float, Boolean) -> Unit, offsetX: Ref.FloatRef, startY: Ref.FloatRef, onRightSide: (Float, Boolean) -> Unit, offsetY: Ref.FloatRef, isEnd: Boolean) {
            when (dragState.element) {
                SwipeMode.NONE -> {}
                // E.g. width 1000, startX 250, duration 600000 gives 0.25 × 180000 = 45000; with
                // duration 60000 the same swipe gives 15000.
                SwipeMode.HORIZONTAL -> onHorizontal(((startX.element / pointer.size.width).coerceIn(-1.0f, 1.0f) * min(duration, 180_000L)).toLong(), isEnd)
                // Dragging up makes startY negative and raises the value: height 1000, offsetX
                // 0.5, startY -200 gives 0.5 + 200/800 = 0.75; this side never drops below 0.01.
                SwipeMode.VERTICAL_LEFT -> onLeftSide((offsetX.element - startY.element / (pointer.size.height * 0.8f)).coerceIn(0.01f, 1.0f), isEnd)
                SwipeMode.VERTICAL_RIGHT -> onRightSide((offsetY.element - startY.element / (pointer.size.height * 0.8f)).coerceIn(0.0f, 1.0f), isEnd)
            }
        }
    }
}
