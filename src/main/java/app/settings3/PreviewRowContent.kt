/*
 * Fills the preview row by reading the current preview list from the state on every run. It
 * declares one item per media entry, and each item is drawn by PreviewItemContent with the shared
 * poster size and settings.
 */
package app.settings3

import C.i_2
import W.X_2
import app.cinema.state.WatchlistItemAccessor
import app.search2.PreviewItemKey
import app.util.ChainPredicate
import com.fentenex.cinema.domain.model.AppearanceSettings
import e0.b_2

class PreviewRowContent(
    private val previewState: X_2<AppearanceUiState>,
    private val posterWidth: Float,
    private val posterHeight: Float,
    private val settings: AppearanceSettings
) : (i_2) -> Unit {
    override fun invoke(scope: i_2) {
        val previewItems = previewState.value.previewItems
        val keySelector = ChainPredicate(15)
        // The count comes from the same list snapshot handed to the item content, so the indices
        // stay in range.
        val count = previewItems.size
        val key = PreviewItemKey(keySelector, previewItems, 6)
        val contentType = WatchlistItemAccessor(11, previewItems)
        val itemContent = PreviewItemContent(previewItems, posterWidth, posterHeight, settings)
        scope.M(count, key, contentType, b_2(-632812321, itemContent, true))
    }
}
