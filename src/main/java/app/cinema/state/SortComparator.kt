/*
 * Builds a Comparator for a WatchlistSort. It orders titles ascending and case-insensitively under
 * Locale.ROOT, and rating, release date and added time descending. A missing release date compares
 * as an empty string, the smallest value, so undated items sort last.
 */
package app.cinema.state

import com.fentenex.cinema.domain.model.WatchlistItem
import com.fentenex.cinema.domain.model.WatchlistSort
import java.util.Comparator

fun comparatorFor(sort: WatchlistSort): Comparator<WatchlistItem> =
    Comparator { a, b ->
        when (sort) {
            WatchlistSort.TITLE -> a.title.lowercase(java.util.Locale.ROOT).compareTo(b.title.lowercase(java.util.Locale.ROOT))
            WatchlistSort.RATING -> b.voteAverage.compareTo(a.voteAverage)
            WatchlistSort.RELEASE -> (b.releaseDate ?: "").compareTo(a.releaseDate ?: "")
            WatchlistSort.ADDED -> b.addedAt.compareTo(a.addedAt)
        }
    }
