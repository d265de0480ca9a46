/*
 * Draws one label and value pair across the full width, label at the start and value at the end,
 * or nothing at all.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One labelled fact of a facts card; callers pass an empty [value] for a fact they have nothing to show for, and no row is drawn. */
@Composable
fun FactRow(label: String, value: String) {
    // The check is isBlank, not isEmpty, so a value of only spaces such as "  " also hides the
    // row.
    if (value.isBlank()) return
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = MaterialTheme.typography.bodyMedium)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}
