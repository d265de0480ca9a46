/*
 * Renders a section caption in the app's body style, tinted with the medium text colour read from
 * the extended colours composition local.
 */
package app.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTextStyles
import app.theme.LocalExtendedColors

/** The small label above a section or banner (e.g. "What's new" over the release banner). */
@Composable
fun SectionLabel(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, color = LocalExtendedColors.current.textMedium, style = AppTextStyles.body)
}
