/*
 * Draws a middle dot in bodySmall type with 6 dp of space on each side, to sit between metadata
 * items in one row.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The dot between two pieces of metadata on one line, such as a year and a runtime. */
@Composable
fun MetaDotSeparator() {
    Text("·", modifier = Modifier.padding(horizontal = 6.dp), style = MaterialTheme.typography.bodySmall)
}
