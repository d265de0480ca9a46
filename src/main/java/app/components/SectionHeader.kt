/*
 * Lays out a section title row whose tap target depends on the arguments: with onClick alone the
 * whole row is tappable, and with both onClick and actionLabel only a trailing text button is.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Row title, with [subtitle] under it when given; with [onClick] the row is tappable, and [actionLabel] adds an action text at the end (e.g. "More", "Retry"). */
@Composable
fun SectionHeader(
    title: String,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    actionLabel: String? = null,
    subtitle: String? = null,
) {
    // The row gets no click of its own when the action button is shown, so onClick has exactly one
    // tap target; an actionLabel without onClick draws no button at all.
    val tappable = if (onClick != null && actionLabel == null) Modifier.clickable(onClick = onClick) else Modifier
    Row(modifier.fillMaxWidth().then(tappable).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Both branches give the text block weight 1, so the action button keeps its own width at
        // the end.
        if (subtitle == null) Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        else Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        if (onClick != null && actionLabel != null) {
            TextButton(onClick = onClick) { Text(actionLabel) }
        }
    }
}
