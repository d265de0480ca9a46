package app.cinema.state

import com.fentenex.cinema.domain.model.WatchlistFilter

/** Actions accepted by [LibraryViewModel]. */
interface LibraryAction {
    /** Sends one random watchlist item to the screen. */
    data object PickRandomItem : LibraryAction
}

/** Switches the library's watchlist between grid and list and stores the choice. */
data object ToggleLibraryGrid : LibraryAction

/** Filters of the library's watchlist. */
interface LibraryFilter {
    /** Shows only the items of [filter]. */
    data class Set(val filter: WatchlistFilter) : LibraryAction
}

/** The store key of a tag: media type name and id, for example "MOVIE_42". */
val SetTag.entryKey: String get() = "${item.mediaType.name}_${item.id}"
