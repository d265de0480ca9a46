package app.cinema.state

import com.fentenex.cinema.domain.model.WatchlistFilter

/** Actions accepted by [LibraryViewModel]. */
interface LibraryAction {
    /** Sends one random watchlist item to the screen. */
    data object PickRandomItem : LibraryAction
}

/** Removes every title from the watchlist. */
data object ClearLibraryWatchlist : LibraryAction

/** Switches the library's watchlist between grid and list and stores the choice. */
data object ToggleLibraryGrid : LibraryAction

/** Filters of the library's watchlist. */
interface LibraryFilter {
    /** Shows only the items of [filter]. */
    data class Set(val filter: WatchlistFilter) : LibraryAction
}
