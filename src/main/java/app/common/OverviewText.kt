/*
 * Renders the text in the body-medium style and the onSurface color, with no line limit.
 */
package app.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A title's overview paragraph. */
@Composable
fun OverviewText(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyMedium)
}
