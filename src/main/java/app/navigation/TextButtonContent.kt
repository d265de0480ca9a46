package app.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fentenex.cinema.R

/** TextButton content: a string resource label in the primary color. */
internal val TextButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.apply), color = MaterialTheme.colorScheme.primary)
}
