/*
 * Holds one immutable snapshot of the library's data and settings, from which the displayed
 * watchlist and per-item tags are computed on demand. Changes are made by copying, as
 * LoadWatchlistTags does for tagsByMedia.
 */
package app.cinema.state

import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchStats
import com.fentenex.cinema.domain.model.WatchlistFilter
import com.fentenex.cinema.domain.model.WatchlistItem
import com.fentenex.cinema.domain.model.WatchlistSort

data class LibraryUiState(
    val displayName: String,
    val avatarIndex: Int,
    val continueWatching: List<Any>,
    val watchlist: List<WatchlistItem>,
    val downloads: List<Any>,
    val activeDownloads: List<Any>,
    val stats: WatchStats,
    val downloadsBytes: Long,
    val isOnline: Boolean,
    val isLoading: Boolean,
    val gridMode: Boolean,
    val sort: WatchlistSort,
    val filter: WatchlistFilter,
    val tagsByMedia: Map<String, String>,
) {

    /** The watchlist as displayed, with the active filter and sort applied. */
    val visibleWatchlist: List<WatchlistItem>
        get() {
            // The getter reruns filter and sort on every read. Both when blocks are expressions,
            // so a new filter or sort constant will not compile until it gets a branch.
            val filtered = when (filter) {
                WatchlistFilter.ALL -> watchlist
                WatchlistFilter.MOVIES -> watchlist.filter { it.mediaType == MediaType.MOVIE }
                WatchlistFilter.SHOWS -> watchlist.filter { it.mediaType == MediaType.TV }
            }
            return when (sort) {
                WatchlistSort.ADDED -> filtered.sortedByDescending { it.addedAt }
                WatchlistSort.TITLE -> filtered.sortedBy { it.title.lowercase() }
                // Ratings of zero or below map to -1.0, so they follow every positive rating: 8.1,
                // 0.0, 7.5 become 8.1, 7.5, 0.0.
                WatchlistSort.RATING ->
                    filtered.sortedByDescending { it.voteAverage.takeIf { r -> r > 0 } ?: -1.0 }
                WatchlistSort.RELEASE -> filtered.sortedByDescending { it.releaseDate }
            }
        }

    /** The tag saved for [item], if any. */
    fun tagFor(item: WatchlistItem): String? = tagsByMedia["${item.mediaType.name}_${item.id}"]
}
