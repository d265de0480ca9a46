/*
 * Routes the season screen's one-off events: a message becomes snackbar text read from its string
 * resource, and every other event goes to a callback. It also gives the season state, filter and
 * sort the other names that its helpers use.
 */
package app.episode.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

/** What the season screen does with a view-model event other than a message (opening a download's progress). */
typealias EpisodeAction = ScreenEvent

/** The season screen's state, its filter and its sort under the names the option lists give them. */
typealias EpisodeViewModelState = SeasonDetailUiState
/**
 * DoubleTapState and ScrollOffsetState are just SeasonFilter and SeasonSort, not gesture or scroll
 * state.
 */
typealias DoubleTapState = SeasonFilter
typealias ScrollOffsetState = SeasonSort

/**
 * The season screen's event collector ([kind] 3): a message shows in the snackbar, any other event
 * goes to [onAction]. showSnackbar suspends until the snackbar is gone, so the next event waits.
 */
class EffectCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val onAction: (EpisodeAction) -> Unit,
    private val kind: Int,
) : FlowCollector<ScreenEvent> {
    override suspend fun emit(value: ScreenEvent) {
        when (value) {
            is ShowMessage -> snackbarHostState.showSnackbar(context.getString(value.messageRes))
            else -> onAction(value)
        }
    }
}
