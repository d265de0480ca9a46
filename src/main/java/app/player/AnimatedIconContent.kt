/*
 * Shows a 56 dp circular progress spinner in the theme's primary colour on the extended palette's
 * faint track; as an AnimatedVisibilityScope extension it can only be called inside an
 * animated-visibility content block.
 */
package app.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalScenaExtendedColors as localProvider

object AnimatedIconContent {
	@Composable
	fun AnimatedVisibilityScope.Content() {
		CircularProgressIndicator(
			modifier = Modifier.size(56.dp),
			color = MaterialTheme.colorScheme.primary,
			strokeWidth = 3.dp,
			trackColor = localProvider.current.faint,
		)
	}
}
