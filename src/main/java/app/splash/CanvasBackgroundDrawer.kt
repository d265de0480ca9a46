/*
 * Paints a tinted radial glow over the whole draw area each time it is invoked as a draw block.
 * The glow's opacity follows the current value of alphaState.
 */
package app.splash

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class CanvasBackgroundDrawer(
    private val color: Long,
    private val alphaState: Animatable<Float, AnimationVector1D>
) : (DrawScope) -> Unit {
    /**
     * The color's own alpha is replaced. At alphaState 1 the glow peaks at 0.22 alpha, and at 0.5
     * it peaks at 0.11. color goes straight into Color's ULong form, so it must be a packed
     * Compose color value.
     */
    override fun invoke(p1: DrawScope) {
        val drawScope = p1

        // Radial glow fading from the tinted color to transparent, slightly above the vertical center.
        val fadedColor = Color(color.toULong()).copy(alpha = (alphaState.value as Number).toFloat() * 0.22f)
        val transparent = Color.Transparent
        val heroBrush = listOf(fadedColor, transparent)

        // On a 1080×1920 canvas the center is (540, about 873) and the radius is 972.
        drawScope.drawRect(
            Brush.radialGradient(
                heroBrush,
                Offset(
                    drawScope.size.width / 2f,
                    drawScope.size.height / 2.2f
                ),
                drawScope.size.minDimension * 0.9f
            )
        )
    }
}
