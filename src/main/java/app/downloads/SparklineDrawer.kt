/*
 * Draws a download speed sparkline. Three horizontal grid lines are always drawn. With two or more
 * samples, it also draws a line through the samples, scaled to the largest speed, and a
 * gradient-filled area under that line. The line path and the fill path are built in one pass.
 */
package app.downloads

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.downloads.SpeedSample
class SparklineDrawer(val gridColor: Color, val points: List<SpeedSample>, val fillColor: Color, val lineColor: Color) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        val w = p1.size.width
        val h = p1.size.height

        // Lines sit at quarter heights; for example, h=200 gives y values of 50, 100 and 150.
        for (i in 1 until 4) {
            val y = i * h / 4f
            p1.drawLine(
                color = gridColor,
                start = Offset(0f, y),
                end = Offset(w, y),
                strokeWidth = 1f,
            )
        }

        // With fewer than two samples only the grid is drawn, and this also keeps the stepX
        // division below from dividing by zero.
        if (points.size < 2) return

        val maxVal = points.maxOf { it.bytesPerSecond }
        // A floor of 1 keeps a history where every sample is zero from dividing by zero.
        val safeMax = maxOf(maxVal, 1L).toFloat()
        // Samples are evenly spaced, with the first at x=0 and the last at x=w.
        val stepX = w / (points.size - 1)
        val linePath = Path()
        val fillPath = Path()

        points.forEachIndexed { i, point ->
            val x = i * stepX
            val normalized = point.bytesPerSecond.toFloat() / safeMax
            // The peak reaches 90% of the height; for example, with h=100 a sample at half the
            // maximum sits at y=55.
            val y = h - normalized * h * 0.9f

            if (i == 0) {
                linePath.moveTo(x, y)
                // The fill starts on the bottom edge and rises to the first point.
                fillPath.moveTo(x, h)
                fillPath.lineTo(x, y)
            } else {
                linePath.lineTo(x, y)
                fillPath.lineTo(x, y)
            }
        }

        // Dropping to the bottom-right corner and closing the path gives the fill area its lower
        // edge.
        fillPath.lineTo(w, h)
        fillPath.close()

        // A vertical gradient fades the fill from fillColor to transparent.
        p1.drawPath(
            path = fillPath,
            brush = Brush.verticalGradient(
                colors = listOf(fillColor, Color.Transparent),
            ),
        )
        p1.drawPath(
            path = linePath,
            color = lineColor,
            style = Stroke(width = 3f, cap = StrokeCap.Round),
        )
    }
}
