package app.cinema.state

import com.fentenex.cinema.domain.model.WatchlistFilter
import com.fentenex.cinema.domain.model.WatchlistItem
import com.fentenex.cinema.domain.model.WatchlistSort

/**
 * Watchlist screen state; removeProgress holds the item waiting for the remove confirmation.
 */
data class WatchlistUiState(
    val watchlist: List<WatchlistItem>,
    val filter: WatchlistFilter,
    val sort: WatchlistSort,
    val isLoading: Boolean,
    val gridMode: Boolean,
    val showClearDialog: Boolean,
    val removeProgress: WatchlistItem?,
    val isOnline: Boolean,
)
