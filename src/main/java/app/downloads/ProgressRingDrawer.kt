/*
 * Draws a circular progress indicator onto a DrawScope. A full track circle is drawn first, then a
 * clockwise arc starting at the top whose sweep grows with progress. Both arcs share one inset
 * rectangle and one round-capped stroke.
 */
package app.downloads

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class ProgressRingDrawer(val strokeWidth: Dp, val trackColor: Color, val progressColor: Color, val progress: Float) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        val sw = with(p1) { strokeWidth.toPx() }
        // The arc is inset by half the stroke so the stroke's outer edge stays inside the canvas;
        // for example, an 8px stroke on a 100px canvas gives topLeft (4,4) and an arc size of 92.
        val margin = sw / 2f
        val topLeft = Offset(margin, margin)
        val arcSize = Size(p1.size.width - sw, p1.size.height - sw)
        val stroke = Stroke(width = sw, cap = StrokeCap.Round)

        p1.drawArc(
            color = trackColor,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = topLeft,
            size = arcSize,
            style = stroke,
        )

        // Progress 0.25 sweeps 90 degrees; a start of -90 puts the arc's beginning at twelve
        // o'clock.
        val sweep = progress * 360f
        p1.drawArc(
            color = progressColor,
            startAngle = -90f,
            sweepAngle = sweep,
            useCenter = false,
            topLeft = topLeft,
            size = arcSize,
            style = stroke,
        )
    }
}
