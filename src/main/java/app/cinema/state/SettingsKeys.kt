/*
 * The grid key parses only the exact text "true" or "false" and gives null for anything else; sort
 * and filter keep the stored text as it is.
 */
package app.cinema.state

import app.search.ExtraKey

/** The library's own entries in the key-value store. */
object SettingsKeys {
    /** Grid (true, the default) or list layout of the watchlist. */
    val WATCHLIST_GRID = ExtraKey("library_grid", true) { it.toBooleanStrictOrNull() }
    val WATCHLIST_SORT = ExtraKey("watchlist_sort", "") { it }
    val WATCHLIST_FILTER = ExtraKey("watchlist_filter", "") { it }
}
