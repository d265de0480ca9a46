package app.cinema.state

import app.search.ExtraKey
import kotlinx.serialization.json.Json

/** The library's own entries in the key-value store. */
object SettingsKeys {
    /** Grid (true, the default) or list layout of the watchlist. */
    val WATCHLIST_GRID = ExtraKey("library_grid", true) { it.toBooleanStrictOrNull() }
    val WATCHLIST_SORT = ExtraKey("watchlist_sort", "") { it }
    val WATCHLIST_FILTER = ExtraKey("watchlist_filter", "") { it }

    /** Every watchlist tag as one JSON object keyed like "MOVIE_42". */
    val WATCHLIST_TAGS = ExtraKey("watchlist_tags", emptyMap<String, String>()) {
        runCatching { Json.decodeFromString<Map<String, String>>(it) }.getOrNull()
    }
}
