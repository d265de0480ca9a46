/*
 * Lets the user pull past the content while `enabled` is false, turning the raw pull into a damped
 * stretch offset and mirroring it into `behavior`'s store as a fraction of the maximum stretch.
 * Upward deltas are taken in onPreScroll and what the child leaves over in onPostScroll, both
 * through consumeScroll. On fling, settleFling either animates the store to 1 and calls onSettled,
 * or animates it back to 0. `behavior` is cast to OverscrollValue on every access.
 */
package animation2

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScrollModifierNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.pow

class OverscrollNestedScroll(
    var enabled: Boolean,
    var onSettled: () -> Unit,
    var canFling: Boolean,
    var behavior: EpisodeClicked,
    var thresholdDp: Float,
) : DelegatingNode(), CompositionLocalConsumerModifierNode, NestedScrollConnection {
    /**
     * Delegated in onAttach so this connection joins the nested scroll chain.
     */
    val dispatcher = nestedScrollModifierNode(this, null)
    val offset = mutableFloatStateOf(0f)
    val overscrollOffset = mutableFloatStateOf(0f)

    /**
     * Snaps the store to 1 when enabled, else 0.
     */
    override fun onAttach() {
        delegate(dispatcher)
        coroutineScope.launch {
            // Bring the animated value in line with the current flag.
            (behavior as OverscrollValue).store.snapTo(if (enabled) 1f else 0f)
        }
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Ignores input while the store animates, when flinging is off, or when the scroll is not
        // user input; e.g. offset 60px with max 120px snaps the store to 0.5.
        if ((behavior as OverscrollValue).store.isRunning || !canFling || source != NestedScrollSource.UserInput) return Offset.Zero
        val scrolled = consumeScroll(available)
        coroutineScope.launch {
            (behavior as OverscrollValue).store.snapTo(offset.floatValue / maxStretchPx())
        }
        return scrolled
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val velocity = available.y
        val remaining = settleFling(velocity)
        return Velocity(0f, remaining)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Only negative y deltas are taken before the child; positive ones arrive through
        // onPostScroll.
        return if (!(behavior as OverscrollValue).store.isRunning && canFling && source == NestedScrollSource.UserInput && available.y < 0f) {
            consumeScroll(available)
        } else {
            Offset.Zero
        }
    }

    /**
     * Both state fields are cleared only after the animation finishes.
     */
    suspend fun animateToRest() {
        (behavior as OverscrollValue).store.animateTo(0f)
        overscrollOffset.floatValue = 0f
        offset.floatValue = 0f
    }

    suspend fun animateStretch() {
        (behavior as OverscrollValue).store.animateTo(1f)
        overscrollOffset.floatValue = maxStretchPx().toFloat()
        offset.floatValue = maxStretchPx().toFloat()
    }

    /**
     * overscrollOffset holds the raw pull, clamped at zero, and `consumed` is its real change;
     * e.g. old 10 with available -30 gives new 0 and consumed -10. While `enabled` is true nothing
     * is consumed.
     */
    fun consumeScroll(available: Offset): Offset {
        var consumed = 0f
        if (!enabled) {
            val oldValue = overscrollOffset.floatValue
            val newValue = (available.y + oldValue).coerceAtLeast(0f)
            consumed = newValue - oldValue
            overscrollOffset.floatValue = newValue
            // Up to the threshold the offset is half the raw pull; beyond it, with max 100 and raw
            // 300, tempY is 0.5 and the offset is (0.5 - 0.0625) * 100 + 100 = 143.75. Capping
            // tempY at 2 limits the offset to twice the maximum.
            offset.floatValue = if (overscrollOffset.floatValue * 0.5f <= maxStretchPx()) {
                overscrollOffset.floatValue * 0.5f
            } else {
                // Past the threshold the pull is damped.
                val tempY = (abs(overscrollOffset.floatValue * 0.5f / maxStretchPx()) - 1f).coerceIn(0f, 2f)
                (tempY - tempY.pow(2) / 4) * maxStretchPx() + maxStretchPx()
            };
        }
        return Offset(0f, consumed)
    }

    fun maxStretchPx(): Int = with(currentValueOf(LocalDensity)) { thresholdDp.dp.roundToPx() }

    suspend fun settleFling(velocity: Float): Float {
        if (enabled) return 0f
        when {
            // Same test that switches consumeScroll to damping, so a settle stretches only if the
            // pull got into the damped range.
            overscrollOffset.floatValue * 0.5f > maxStretchPx() -> {
                animateStretch()
                onSettled()
            }

            else -> animateToRest()
        }
        // The returned value counts as consumed velocity, and animateToRest leaves the raw pull at
        // 0, so only a stretch with non-negative velocity consumes the fling.
        val remaining = when {
            overscrollOffset.floatValue == 0f || velocity < 0f -> 0f
            else -> velocity
        }
        // Clears the raw pull while `offset` keeps its settled value.
        overscrollOffset.floatValue = 0f
        return remaining;
    }

}
