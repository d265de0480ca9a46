/*
 * Row-scoped composable content that shows the localized download action text in the theme's
 * primary color, for use as a button's content slot.
 */
package app.tvdetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fentenex.cinema.R

val ButtonLabelComposable: @Composable RowScope.() -> Unit = {
 Text(text = stringResource(R.string.action_download), color = MaterialTheme.colorScheme.primary)
}
