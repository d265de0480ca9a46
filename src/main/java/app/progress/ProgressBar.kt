/*
 * Draws a linear indicator in the theme's primary colour over the faint extended-theme colour as
 * its track, passing the caller's modifier straight through.
 */
package app.progress

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalScenaExtendedColors

/** A thin watch-progress bar; [progress] is a fraction of 1. */
@Composable
fun ProgressBar(progress: Float, modifier: Modifier = Modifier) {
    LinearProgressIndicator(
        progress = { progress },
        modifier = modifier,
        color = MaterialTheme.colorScheme.primary,
        trackColor = LocalScenaExtendedColors.current.faint,
    )
}
