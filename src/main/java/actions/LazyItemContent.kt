/*
 * Draws one selectable list row when invoked with an item scope. The checked mark reads
 * hideWatched from the season state, and a click sends ToggleHideWatched to the view model.
 */
package actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.components.ListItemRow
import app.episode.ui.DetailViewModel
import app.episode.ui.SeasonDetailUiState
import app.episode.ui.ToggleHideWatched
import com.fentenex.cinema.R

/**
 * The item after the season screen's sort options ([kind] 7): hiding watched episodes, checked while
 * they are hidden.
 */
class LazyItemContent(val viewModel: DetailViewModel, val uiState: State<*>, val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // uiState is cast to SeasonDetailUiState on every composition, so it must hold that type.
        // The scope and kind are not read here.
        ListItemRow(
            title = stringResource(R.string.season_hide_watched),
            selected = (uiState.value as SeasonDetailUiState).hideWatched,
            onClick = { viewModel.onEvent(ToggleHideWatched) },
        )
    }
}
