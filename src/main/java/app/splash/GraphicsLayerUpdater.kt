/*
 * Graphics-layer block that copies alphaState's current value into the layer alpha each time the
 * block runs, so the layer's opacity follows its Animatable.
 */
package app.splash

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerUpdater(
    private val alphaState: Animatable<Float, AnimationVector1D>,
    private val mode: Int
) : (GraphicsLayerScope) -> Unit {
    // Both modes apply the current animated value as the layer alpha.
    override fun invoke(p1: GraphicsLayerScope) =
        when (mode) {
            0 -> {
                val layer = p1
                layer.alpha = (alphaState.value as Number).toFloat()
            }
            else -> {
                val layer = p1
                layer.alpha = (alphaState.value as Number).toFloat()
            }
        }
}
