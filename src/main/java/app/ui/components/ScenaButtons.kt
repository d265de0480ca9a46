/*
 * Thin wrappers over Material 3 buttons showing plain text. One is filled, for the main action;
 * the other is outlined and may carry a leading icon.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The filled button for a screen's main action. */
@Composable
fun ScenaPrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(onClick = onClick, modifier = modifier) { Text(text) }
}

/** The outlined button for a screen's other actions, with an optional leading [icon]. */
@Composable
fun ScenaSecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, icon: ImageVector? = null) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        // The icon is decorative, 18 dp square, with 6 dp before the text. With a null icon only
        // the text is drawn.
        if (icon != null) Icon(icon, contentDescription = null, modifier = Modifier.padding(end = 6.dp).size(18.dp))
        Text(text)
    }
}
