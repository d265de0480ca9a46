package app.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import app.theme.LocalScenaExtendedColors
import app.theme.ScenaShapes

/** A plain block standing where content is still loading, in the raised surface colour. */
@Composable
fun EpisodePlaceholder(modifier: Modifier = Modifier, shape: Shape = ScenaShapes.small) {
    Box(modifier.clip(shape).background(LocalScenaExtendedColors.current.surfaceRaised))
}
