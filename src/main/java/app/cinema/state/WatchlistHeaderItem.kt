/*
 * Draws a padded column of four settings rows from the current library UI state, followed by a
 * section spacer. The first three rows send clicks to the same onDateSort callback through
 * ProfileActionCallback tags 9, 10 and 11, so the receiver tells the rows apart only by tag. The
 * last row sends its click to onClearAll through ClickForwarder tag 1. Each subtitle is read from
 * a single snapshot of uiState.value, so the rows recompose when that state changes.
 */
package app.cinema.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cinema.callback.ProfileActionCallback
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Palette
import com.fentenex.cinema.R
import app.theme.ScenaDimens
import app.icons.AppIcons
import app.profile.SettingsRow
import app.data.MediaFormats

@Composable
fun WatchlistHeaderItem(onDateSort: (Any?) -> Unit, onClearAll: () -> Unit, dimens: ScenaDimens, uiState: State<LibraryUiState>) {
    // Reading value here subscribes this composable to uiState, and every row below uses this one
    // snapshot.
    val state = uiState.value
    Column(
        modifier = Modifier.padding(horizontal = dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(dimens.spacingSm),
    ) {
        // Pending items take priority: with any pending, the count is shown instead of the size
        // of the downloads.
        val subtitle = when {
            // Example: two active downloads give the count string filled with 2, while an empty
            // list falls back to MediaFormats.formatFileSize applied to downloadsBytes.
            state.activeDownloads.isNotEmpty() ->
                stringResource(R.string.footer_downloads_count, state.activeDownloads.size)
            else -> MediaFormats.formatFileSize(state.downloadsBytes)
        }
        // Each callback is remembered with onDateSort as its key, so it is reused across
        // recompositions, and its tag is what identifies the row that was clicked.
        SettingsRow(Icons.Filled.Download, stringResource(R.string.footer_downloads), subtitle, remember(onDateSort) { ProfileActionCallback(9, onDateSort) })
        // The subtitle shows the watchlist size; for example, three entries give the in-list
        // string filled with 3.
        SettingsRow(Icons.AutoMirrored.Filled.List, stringResource(R.string.continue_watching_title), stringResource(R.string.profile_stat_in_list, state.watchlist.size), remember(onDateSort) { ProfileActionCallback(10, onDateSort) })
        SettingsRow(Icons.Filled.Palette, stringResource(R.string.settings_cinema_theme), stringResource(R.string.settings_theme_subtitle), remember(onDateSort) { ProfileActionCallback(11, onDateSort) })
        // Only this row uses ClickForwarder and the no-argument onClearAll, not onDateSort.
        SettingsRow(AppIcons.actionIcon(), stringResource(R.string.settings_clear_cache), stringResource(R.string.settings_network), remember(onClearAll) { ClickForwarder(1, onClearAll) })
    }
    // The spacer sits outside the column, so it gets no horizontal padding and no spacedBy gap.
    Spacer(Modifier.height(dimens.sectionSpacing))
}
