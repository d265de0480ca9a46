package app.recent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fentenex.cinema.R

/** The fixed contents of the recent-searches list. */
object RecentSearchSingletons {
    /** The label of the button that clears every recent search. */
    val clearButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.search_clear_recent)) }
}
