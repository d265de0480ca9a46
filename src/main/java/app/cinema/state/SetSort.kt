/*
 * Carries a WatchlistSort and implements both LibraryAction and WatchlistAction.
 */
package app.cinema.state

import com.fentenex.cinema.domain.model.WatchlistSort

data class SetSort(
    val sort: WatchlistSort,
) : LibraryAction, WatchlistAction
