/*
 * Runs one of several callback bodies behind a single Function1, where owner and payload are cast
 * to whatever the chosen kind needs, so a mismatched pairing fails with ClassCastException when
 * invoked. The branches do list-indexed dispatch, end a drag with a fling velocity, apply drag
 * deltas to a drag scope or a scroll, and flush a stored float.
 */
package app.search2

import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Velocity
import kotlin.jvm.internal.Lambda

// One class serves several small callbacks; [kind] selects which one runs.
class SearchEventLambda(
    val owner: Any?,
    val payload: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        // Reads payload at the index given by value and passes that element to owner; any kind
        // other than 1 to 5 does the same.
        0 -> (owner as (Any?) -> Any?)((payload as List<Any?>)[(value as Number).toInt()])
        1 -> {
            (owner as B0.j_2).a.n(payload as y.h_2)
            Unit
        }
        2 -> {
            val change = value as PointerInputChange
            val velocityTracker = owner as VelocityTracker
            // The final pointer change is added before velocity is computed so the release point
            // counts, and resetting afterwards leaves the tracker empty for the next gesture.
            velocityTracker.addPointerInputChange(change)
            val node = payload as DragGestureNode
            // Both axes are capped at the platform's maximum fling velocity.
            val maximumVelocity = node.currentValueOf(LocalViewConfiguration).maximumFlingVelocity
            val velocity = velocityTracker.calculateVelocity(Velocity(maximumVelocity, maximumVelocity))
            velocityTracker.resetTracking()
            // NaN components are sent as zero
            node.channel?.trySend(
                DragEvent.DragStopped(
                    Velocity(
                        if (velocity.x.isNaN()) 0f else velocity.x,
                        if (velocity.y.isNaN()) 0f else velocity.y,
                    )
                )
            )
            Unit
        }
        3 -> {
            val delta = (value as DragEvent.DragDelta).delta
            val node = payload as DraggableNode
            // Example: delta (3, -5) with reverseDirection on and vertical orientation becomes
            // (-3, 5), so dragBy receives 5.
            val reversed = delta * if (node.reverseDirection) -1f else 1f
            val pixels = if (node.orientation == Orientation.Vertical) reversed.y else reversed.x
            (owner as DragScope).dragBy(pixels)
            Unit
        }
        4 -> {
            val delta = (value as DragEvent.DragDelta).delta
            // Keep only the component along the scroll axis
            val singleAxisDelta = if ((payload as ScrollingLogic).orientation == Orientation.Horizontal) {
                delta.copy(y = 0f)
            } else {
                delta.copy(x = 0f)
            }
            val logic = (owner as y.B0_2).a
            // Scrolls from this branch are tagged as user input before either path runs.
            logic.latestScrollSource = NestedScrollSource.UserInput
            val overscroll = logic.overscrollEffect
            // Overscroll only takes the delta while the state can still move in some direction;
            // otherwise the delta goes straight to performScroll.
            if (overscroll != null &&
                (logic.scrollableState.canScrollForward || logic.scrollableState.canScrollBackward)
            ) {
                overscroll.applyToScroll(singleAxisDelta, logic.latestScrollSource, logic.performScrollForOverscroll)
            } else {
                with(logic) { logic.outerStateScope.performScroll(singleAxisDelta, NestedScrollSource.UserInput) }
            }
            Unit
        }
        5 -> {
            val source = owner as y.f1_2
            val pending = source.e
            // The stored value is cleared before payload runs, so a later call does not deliver
            // the same amount again.
            source.e = 0F
            (payload as (Float) -> Any?)(pending)
            Unit
        }
        else -> (owner as (Any?) -> Any?)((payload as List<Any?>)[(value as Number).toInt()])
    }
}
