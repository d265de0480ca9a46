/*
 * Draws a full-width selectable row: a tap anywhere reports the choice, and a trailing check marks
 * the current one.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A tappable list row with [title]; a check marks the [selected] one. */
@Composable
fun ListItemRow(title: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Clickable comes before padding, so the padded edges respond to taps too.
    Row(modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 lets the title take the width the check leaves, which pins the check to the
        // end.
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        // The check is decorative to screen readers, which get no description for it.
        if (selected) Icon(Icons.Filled.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
}
