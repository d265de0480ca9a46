/*
 * A WatchlistAction whose WatchlistItem is nullable, so any handler must accept a null item.
 */
package app.cinema.state

import com.fentenex.cinema.domain.model.WatchlistItem

data class RequestRemove(val item: WatchlistItem?) : WatchlistAction
