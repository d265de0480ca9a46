/*
 * Draws a horizontal progress bar into a DrawScope: a full rounded track, a buffered segment
 * scaled by bufferedPositionMs/durationMs, a played segment scaled by fraction, and a circular
 * thumb at the played end. Later draws paint over earlier ones, so the played segment must come
 * after the buffered one. Bar and thumb grow while state.isScrubbing.
 */
package app.player

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.PlayerDimens
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class ProgressBarDrawer(
    private val density: Density,
    private val trackColor: Color,
    private val progressColor: Color,
    private val state: PlayerUiState,
    private val bufferColor: Color,
    private val fraction: Float,
    private val style: PlayerDimens
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val barHeight = with(density) {
            (if (state.isScrubbing) style.scrubbingTrackHeight else style.trackHeight).toPx()
        }
        val corner = CornerRadius(barHeight / 2f, barHeight / 2f)
        // Top edge that centres the bar vertically: canvas height 24 px and bar 4 px give 10.
        val yCentre = drawScope.size.height / 2f - barHeight / 2f
        val width = drawScope.size.width

        // Full track, then the buffered segment.
        drawScope.drawRoundRect(trackColor, Offset(0f, yCentre), Size(width, barHeight), corner)

        // Zero or negative duration gives 0 instead of dividing by it; buffered 30000 of 120000 ms
        // gives 0.25.
        val bufFrac = if (state.durationMs <= 0L) 0f
        else (state.bufferedPositionMs.toFloat() / state.durationMs).coerceIn(0f, 1f)
        // The buffered segment uses progressColor; played segment and thumb use bufferColor.
        drawScope.drawRoundRect(progressColor, Offset(0f, yCentre), Size(width * bufFrac, barHeight), corner)

        // Played segment and its thumb.
        drawScope.drawRoundRect(bufferColor, Offset(0f, yCentre), Size(width * fraction, barHeight), corner)
        // Thumb radius is 9 dp while scrubbing, else 6 dp.
        drawScope.drawCircle(
            color = bufferColor,
            radius = with(density) { (if (state.isScrubbing) 9 else 6).dp.toPx() },
            center = Offset(width * fraction, drawScope.size.height / 2f)
        )
    }
}
