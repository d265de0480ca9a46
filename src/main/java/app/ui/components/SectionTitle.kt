/*
 * Draws a section heading in titleMedium type, inset 16 dp on both sides, the same inset as
 * ImageRow's row padding.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The heading above a section of a detail screen. */
@Composable
fun SectionTitle(text: String) {
    Text(text, modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleMedium)
}
