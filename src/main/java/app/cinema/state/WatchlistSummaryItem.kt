/*
 * Builds what an ActionButton shows from the current library state: a title, the avatar index,
 * four label and value stat pairs, and two callbacks that both reach onRemove.
 */
package app.cinema.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.cinema.callback.ProfileActionCallback
import app.profile.ActionButton
import com.fentenex.cinema.R

@Composable
fun WatchlistSummaryItem(onRemove: (Any?) -> Unit, uiState: State<LibraryUiState>) {
    val state = uiState.value
    // isBlank counts an empty or whitespace-only displayName as missing, so the placeholder
    // resource is shown instead.
    val title = (if (state.displayName.isBlank())
        stringResource(R.string.library_display_name_placeholder)
    else
        state.displayName)
    val avatarIndex = state.avatarIndex
    // All values are strings; hours use Locale.US with one decimal, so 3.14 shows as "3.1", with a
    // dot in every locale.
    val entries = listOf(
        Pair(stringResource(R.string.profile_stat_watched), state.stats.totalWatched.toString()),
        Pair(stringResource(R.string.footer_my_list), state.watchlist.size.toString()),
        Pair(stringResource(R.string.footer_downloads), state.downloads.size.toString()),
        Pair(
            stringResource(R.string.profile_stat_hours),
            String.format(java.util.Locale.US, "%.1f", state.stats.totalHours)
        )
    )
    // Both callbacks wrap onRemove, and tags 7 and 8 tell the receiver which action fired.
    val onRemoveClick = remember(onRemove) { ProfileActionCallback(7, onRemove) }
    val onDismiss = remember(onRemove) { ProfileActionCallback(8, onRemove) }
    ActionButton(title, avatarIndex, entries, onRemoveClick, onDismiss)
}
