package app.cinema.state

import com.fentenex.cinema.domain.model.WatchlistItem

/** Sets the user's tag for one watchlist item. */
data class SetTag(
    val item: WatchlistItem,
    val tag: String,
) : LibraryAction
