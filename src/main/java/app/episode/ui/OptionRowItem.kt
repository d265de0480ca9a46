/*
 * Draws one selectable option row. Kind 0 reads the items as DoubleTapState entries and any other
 * kind as ScrollOffsetState entries. Each row maps the entry's ordinal to a string resource and
 * marks itself selected when the entry equals the matching field of the current
 * EpisodeViewModelState. Its click handler is an ActionDispatcher that gets the entry with code 10
 * or 11.
 */
package app.episode.ui

import app.language.ActionDispatcher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.fentenex.cinema.R
import app.components.ListItemRow

class OptionRowItem(val items: List<*>, val viewModel: EpisodeViewModel, val uiState: State<*>, val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        if (kind == 0) {
            val s = items[index] as DoubleTapState
            val string = stringResource(
                when (s.ordinal) {
                    0 -> R.string.episode_double_tap_none
                    1 -> R.string.episode_double_tap_pause
                    2 -> R.string.episode_double_tap_forward
                    3 -> R.string.episode_double_tap_seek
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            // The row is selected when the state's filter holds this entry, so only one double-tap
            // row is marked at a time.
            val doubleTapAction = (uiState.value as EpisodeViewModelState).filter == s
            ListItemRow(
                text = string,
                onClick = remember(viewModel, s) {
                    ActionDispatcher(viewModel, s, 10)
                },
                selected = doubleTapAction,
            )
        } else {
            val s2 = items[index] as ScrollOffsetState
            val string2 = stringResource(
                when (s2.ordinal) {
                    0 -> R.string.episode_scroll_left_to_right
                    1 -> R.string.episode_scroll_right_to_left
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            ListItemRow(
                text = string2,
                onClick = remember(viewModel, s2) {
                    ActionDispatcher(viewModel, s2, 11)
                },
                selected = (uiState.value as EpisodeViewModelState).sort == s2,
            )
        }
    }
}
