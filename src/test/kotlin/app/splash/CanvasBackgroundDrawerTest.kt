/*
 * Checks the splash background by drawing it into a scope that records brushes instead of painting
 * them. The drawer runs once with the accent and an animated alpha. The test expects exactly one
 * rectangle, filled with the expected radial gradient.
 */
package app.splash

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import org.junit.Assert.assertEquals
import org.junit.Test

/** The splash background: a radial glow of the accent at 22 % of the animated alpha, centred at half the width and the height over 2.2. */
class CanvasBackgroundDrawerTest {
    @Test
    fun theGlowFadesFromTheTintAboveTheMiddle() {
        val drawn = mutableListOf<Brush>()
        // Delegates everything to a real CanvasDrawScope, but fixes the size at 1000 by 2200 and
        // keeps each brush-filled rectangle in drawn.
        val canvas = object : DrawScope by CanvasDrawScope() {
            override val size: Size get() = Size(1000f, 2200f)
            override fun drawRect(brush: Brush, topLeft: Offset, size: Size, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
                drawn += brush
            }
        }
        CanvasBackgroundDrawer(Color.Red.value.toLong(), Animatable(0.5f))(canvas)
        // Worked numbers: 0.5 times 0.22 gives alpha 0.11. The centre is 1000 / 2 = 500 across and
        // 2200 / 2.2 = 1000 down. For this size the radius is asserted as 900.
        val glow = Brush.radialGradient(listOf(Color.Red.copy(alpha = 0.11f), Color.Transparent), Offset(500f, 1000f), 900f)
        assertEquals(listOf(glow), drawn)
    }
}
