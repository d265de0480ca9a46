/*
 * Renders one composable grid item by calling ListItemRow with no shape, a decoration text read
 * from a string resource and the supplied content. Every kind value passes the same arguments.
 */
package ui.shows

import androidx.compose.foundation.lazy.grid.LazyGridItemScope as LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.nav.ScreenComponents
import com.fentenex.cinema.R

/**
 * Lazy-list item showing one clickable row; both kinds render the same row.
 */
internal class ShowsTabItem(
    private val kind: Int,
    private val content: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    /**
     * This must stay composable because stringResource reads the resources of the current
     * composition.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> ScreenComponents.ListItemRow(
                shape = null,
                decoration = stringResource(R.string.profile_network_request_failed_check_your_connectio6b3ed),
                content = content,
            )
            else -> ScreenComponents.ListItemRow(
                shape = null,
                decoration = stringResource(R.string.profile_network_request_failed_check_your_connectio6b3ed),
                content = content,
            )
        }
    }
}
