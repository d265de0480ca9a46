/*
 * Fills a lazy list scope with selectable option rows. Each row comes from an enum's entries in
 * declaration order and is drawn by OptionRowItem with the shared view model and UI state.
 */
package app.episode.ui

import actions.LazyItemContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

class LazyRowContent(
    val viewModel: EpisodeViewModel,
    val uiState: State<*>,
    val kind: Int,
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        // kind 0 lists the double-tap options; any other kind lists the scroll options followed by one extra item
        when (kind) {
            0 -> {
                val values = DoubleTapState.entries.toList()
                // A null key and a contentType that returns null leave rows keyed by position, and
                // each item composition builds a fresh OptionRowItem.
                scope.items(values.size, null, { null }, { OptionRowItem(values, viewModel, uiState,
                    0
                )(this, it) })
            }
            else -> {
                val values = ScrollOffsetState.entries.toList()
                scope.items(values.size, null, { null }, { OptionRowItem(values, viewModel, uiState,
                    1
                )(this, it) })
                // The extra item after the scroll rows is drawn by LazyItemContent with code 7.
                scope.item(content = { LazyItemContent(viewModel, uiState, 7)(this) })
            }
        }
    }
}
