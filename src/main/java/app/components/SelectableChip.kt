/*
 * Wraps Material 3's FilterChip with a text label and an optional leading icon.
 */
package app.components

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** A filter chip showing [text], marked when [selected], with an optional leading [icon]. */
@Composable
fun SelectableChip(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, icon: ImageVector? = null) {
    // With no icon, leadingIcon is passed as null instead of an empty slot; the icon has no
    // description because the label already names the chip.
    FilterChip(selected = selected, onClick = onClick, label = { Text(text) }, modifier = modifier, leadingIcon = icon?.let { { Icon(it, contentDescription = null) } })
}
