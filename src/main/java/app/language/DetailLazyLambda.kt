/*
 * Runs one of several lazy-list or lazy-grid DSL bodies, or a pointer callback, and the integer
 * code chosen at construction decides which one. The four untyped fields are cast inside each case
 * to whatever that case needs. A mismatched argument order therefore compiles, but it fails with
 * ClassCastException only when invoke runs. Cases 0 to 3 and 5 fill a LazyListScope, case 4
 * handles an Offset, and every other code fills a LazyGridScope. Each list case pairs a per-index
 * key lambda with a content-type lambda. It hands row drawing to a separate item lambda that gets
 * the same list, so indexes line up.
 */
package app.language

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.cinema.state.ContentTypeLambda
import app.cinema.state.ContinueWatchingState
import app.cinema.state.CwTab
import app.cinema.state.HistoryViewModel
import app.cinema.state.LibraryUiState
import app.collection.PartItemLambda
import app.detail.SectionItemLambda
import app.entries.ListItemLambda
import app.grid.GridSpanLambda
import app.items.ItemKeyLambda
import app.keys.ItemKeySelector
import app.lists.IndexedKeyLambda
import app.lists.KeySelectorLambda
import app.parts.PartKeySelector
import app.player.PlayerAction
import app.player.PlayerUiState
import app.results.GridItemLambda
import app.rows.RowItemLambda
import app.rows.StreamItemLambda
import app.search.SearchState
import app.theme.AppDimens
import com.fentenex.cinema.domain.model.CollectionDetail
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.StreamProvider
import com.fentenex.cinema.domain.model.StreamRendition
import kotlin.jvm.internal.Ref

/** Lazy list and grid DSL bodies; case 4 maps a tap on the scrub bar to a playback position. */
class DetailLazyLambda : (Any?) -> Unit {
    /**
     * param is read only by invoke. The other fields hold different kinds of values per case; for
     * example, case 2 keeps its actions in content and dimens.
     */
    @JvmField val param: Int
    @JvmField val state: Any?
    @JvmField val content: Any?
    @JvmField val dimens: Any?
    @JvmField val callback: Any?

    constructor(state: State<*>, content: (Any?) -> Any?, dimens: Any?, callback: Any?, param: Int) {
        this.param = param
        this.state = state
        this.content = content
        this.dimens = dimens
        this.callback = callback
    }

    /**
     * This constructor fixes the code at 1, and its parameter types match the casts in case 1.
     */
    constructor(content: CollectionDetail, dimens: AppDimens, state: State<*>, callback: (Any?) -> Any?) {
        this.param = 1
        this.content = content
        this.dimens = dimens
        this.state = state
        this.callback = callback
    }

    /**
     * The same four fields are set in a different argument order. What matters is that each field
     * holds what the invoked case casts it to.
     */
    constructor(content: Any?, dimens: Any?, callback: Any?, state: Any?, param: Int) {
        this.param = param
        this.content = content
        this.dimens = dimens
        this.callback = callback
        this.state = state
    }

    override fun invoke(p1: Any?) {
        // Any code other than 0 to 5 runs the grid branch, not a no-op.
        when (param) {
            0 -> {
                val scope = p1 as LazyListScope
                val dimens = dimens as AppDimens
                // The header item comes before the rows. The indexes passed to the key and
                // content-type lambdas count positions in items, not in the whole list.
                scope.item(content = DetailItemLambda(dimens, 0))
                val keySelector = ItemKeySelector(2)
                val items = content as List<*>
                val size = items.size
                // Keys come from the item at each index. Lazy lists reject duplicate keys, so two
                // items that map to the same key fail at layout.
                val key = { index: Int -> keySelector(items[index]) }
                val contentType = IndexKeyLambda(1, items)
                val actions = callback as ItemActions
                val stateHolder = state as State<*>
                scope.items(size, key, contentType, ListItemContent(items, actions, stateHolder, 1))
            }
            1 -> {
                val scope = p1 as LazyListScope
                val dimens = dimens as AppDimens
                val collection = content as CollectionDetail
                // Two header items, the collection summary and a section, come before the parts.
                scope.item(content = CollectionItemLambda(collection, dimens, 5))
                val stateHolder = state as State<*>
                scope.item(content = SectionItemLambda(dimens, collection, stateHolder, 4))
                // sortedParts is read once and shared by the key, content-type and PartItemLambda
                // calls, so all three index the same order.
                val sortedParts: List<Media> = collection.sortedParts
                val keySelector = PartKeySelector(6)
                val size = sortedParts.size
                val key = { index: Int -> keySelector(sortedParts[index]) }
                val contentType = IndexKeyLambda(12, sortedParts)
                @Suppress("UNCHECKED_CAST")
                val action = callback as (Any?) -> Any?
                scope.items(size, key, contentType, PartItemLambda(sortedParts, action, stateHolder, 0))
            }
            2 -> {
                val scope = p1 as LazyListScope
                // Reading state.value here ties the list body to that State. When tab is
                // IN_PROGRESS the inProgress list is shown, and for any other tab the history list
                // is shown.
                val value = (state as State<*>).value as ContinueWatchingState
                val items = if (value.tab == CwTab.IN_PROGRESS) value.inProgress else value.history
                val keySelector = KeySelectorLambda(14)
                val size = items.size
                val key = IndexedKeyLambda(keySelector, items, 9)
                val contentType = IndexKeyLambda(29, items)
                val viewModel = callback as HistoryViewModel
                @Suppress("UNCHECKED_CAST")
                val action = content as (Any?) -> Any?
                @Suppress("UNCHECKED_CAST")
                val secondaryAction = dimens as (Any?) -> Any?
                scope.items(size, key, contentType, ListItemLambda(items, action, secondaryAction, viewModel, 2))
            }
            3 -> {
                val scope = p1 as LazyListScope
                val stateHolder = state as State<*>
                // The filtered watchlist is computed once per build and shared by the key, content
                // type and RowItemLambda, so their indexes agree.
                val items = (stateHolder.value as LibraryUiState).visibleWatchlist()
                val keySelector = KeySelectorLambda(17)
                val size = items.size
                val key = IndexedKeyLambda(keySelector, items, 12)
                val contentType = ContentTypeLambda(3, items)
                val dimens = dimens as AppDimens
                val extraState = callback as State<*>
                @Suppress("UNCHECKED_CAST")
                val action = content as (Any?) -> Any?
                scope.items(size, key, contentType, RowItemLambda(items, action, stateHolder, dimens, extraState, 1))
            }
            // For example, x = 150 on a 600 px wide area gives 0.25, and with durationMs 120000
            // the position is 30000. Taps left of the area clamp to 0, and taps past its width
            // clamp to the full duration.
            4 -> {
                val offset = p1 as Offset
                val pointerScope = dimens as PointerInputScope
                val uiState = callback as PlayerUiState
                val position = ((offset.x / pointerScope.size.width).coerceIn(0.0f, 1.0f) * uiState.durationMs).toLong()
                (content as Ref.LongRef).element = position
                @Suppress("UNCHECKED_CAST")
                (state as (Any?) -> Any?).invoke(PlayerAction.ScrubStart(position))
            }
            5 -> {
                val scope = p1 as LazyListScope
                val uiState = content as PlayerUiState
                // Each provider adds a header item, an auto entry and then its renditions. All
                // their keys are built from provider.index, so two providers with equal index
                // produce clashing keys.
                for (provider: StreamProvider in uiState.providers) {
                    val headerKey = "provider_${provider.index}"
                    @Suppress("UNCHECKED_CAST")
                    val action = dimens as (Any?) -> Any?
                    scope.item(key = headerKey, content = SectionItemLambda(provider, uiState, action, 19))
                    // The "_auto" suffix keeps this key distinct from the same provider's header
                    // key.
                    val autoKey = "provider_${provider.index}_auto"
                    // In this case callback and state hold the two display strings.
                    val primaryText = callback as String
                    val secondaryText = state as String
                    scope.item(
                        key = autoKey,
                        content = StreamItemLambda(uiState, provider, primaryText, secondaryText, action, 3)
                    )
                    val renditions: List<StreamRendition> = provider.renditions
                    // Rendition keys come from ItemKeyLambda bound to this provider, so renditions
                    // under different providers are keyed through their provider.
                    val keySelector = ItemKeyLambda(5, provider)
                    val size = renditions.size
                    val key = IndexedKeyLambda(keySelector, renditions, 29)
                    val contentType = ContentTypeLambda(9, renditions)
                    scope.items(size, key, contentType, ListItemLambda(renditions, uiState, provider, action, 3))
                }
            }
            else -> {
                val scope = p1 as LazyGridScope
                val searchState = content as SearchState
                // The section header appears only when items is non-empty. The trending label and
                // the results grid follow either way.
                val empty = searchState.items.isEmpty()
                val dimens = dimens as AppDimens
                if (!empty) {
                    val span = GridSpanLambda(10)
                    @Suppress("UNCHECKED_CAST")
                    val action = callback as (Any?) -> Any?
                    scope.item(span = span, content = SectionItemLambda(searchState, dimens, action, 20))
                }
                val span = GridSpanLambda(11)
                scope.item(span = span, content = DetailItemLambda(dimens, 7))
                // The grid item count comes from results, while the check above looks at items.
                val size = searchState.results.size
                val key = ItemKeyLambda(6, searchState)
                @Suppress("UNCHECKED_CAST")
                val onOpen = state as (Any?) -> Any?
                scope.items(count = size, key = key, itemContent = GridItemLambda(searchState, onOpen, 3))
            }
        }
    }
}
