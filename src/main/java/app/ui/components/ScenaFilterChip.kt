/*
 * Wraps the Material 3 FilterChip with a plain text label.
 */
package app.ui.components

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** A chip that shows whether the filter [label] is on, with an optional leading [icon]. */
@Composable
fun ScenaFilterChip(label: String, selected: Boolean, onClick: () -> Unit, icon: ImageVector? = null) {
    // A null icon leaves leadingIcon null, so no icon slot is drawn; a given icon gets no content
    // description.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(label) },
        leadingIcon = icon?.let { { Icon(it, contentDescription = null) } },
    )
}
