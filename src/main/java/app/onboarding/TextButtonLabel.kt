/*
 * Shows the browse-public string in the theme's medium text colour, using the large label
 * typography.
 */
package app.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.ThemeTokens
import com.fentenex.cinema.R.string

/**
 * This is a RowScope extension, so it can only be placed inside a Row-like scope, such as a
 * button's content.
 */
@Composable
internal fun RowScope.TextButtonLabel() {
    val label = stringResource(string.onboarding_browse_public)
    val colors = ThemeTokens.current
    Text(
        text = label,
        color = colors.textMedium,
        style = MaterialTheme.typography.labelLarge
    )
}
