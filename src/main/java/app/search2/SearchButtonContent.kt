/*
 * Supplies the row content for a search button: a single label read from the search_button string
 * resource, drawn in the theme's medium text color and labelLarge style.
 */
package app.search2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.fentenex.cinema.R

internal val SearchButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.search_button),
        color = AppTheme.colors.textMedium,
        style = MaterialTheme.typography.labelLarge,
    )
}
