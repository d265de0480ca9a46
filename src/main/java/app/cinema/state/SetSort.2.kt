package app.cinema.state

import com.fentenex.cinema.domain.model.WatchlistSort

/**
 * Action choosing the watchlist sort order.
 */
data class SetSort(val sort: WatchlistSort) : WatchlistAction
