/*
 * Shifts a graphics layer horizontally, using a page offset, a page index and an offset fraction
 * that is read at draw time.
 */
package app.onboarding

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

private class SlideOffsetLayer(
    private val pageOffset: Float,
    private val page: Int,
    private val offsetFraction: State<Float>,
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(layer: GraphicsLayerScope) {
        layer.apply {
            val pageDirection = pageOffset
            val parallaxScale = 600f
            val baseOffset = (if (pageDirection > 0) 1f else 0f) * parallaxScale
            // For example, pageOffset 1, fraction 0.5 and page 2 give 300 - 600 - 80 = -380.
            translationX =
                offsetFraction.value * pageDirection * parallaxScale -
                        baseOffset - page * 40f
        }
    }
}
