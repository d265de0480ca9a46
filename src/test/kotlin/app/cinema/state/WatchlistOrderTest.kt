/*
 * Checks the watchlist filtering and ordering in LibraryUiState.visibleWatchlist and in
 * comparatorFor, using four fixed items that mix types, ratings and release dates.
 */
package app.cinema.state

import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchStats
import com.fentenex.cinema.domain.model.WatchlistFilter
import com.fentenex.cinema.domain.model.WatchlistItem
import com.fentenex.cinema.domain.model.WatchlistSort
import org.junit.Assert.assertEquals
import org.junit.Test

class WatchlistOrderTest {

    /**
     * Items differ only in type, rating, release date and added time.
     */
    private fun item(id: Int, type: MediaType, rating: Double, release: String?, added: Long) =
        WatchlistItem(id, type, "t$id", null, null, "", release, rating, emptyList(), added)

    /**
     * Item 1 has a rating of 0.0, which the rating sort treats as unrated. Item 2 is the only
     * movie and has no release date.
     */
    private val items = listOf(
        item(1, MediaType.TV, 0.0, "2020-01-01", 3),
        item(2, MediaType.MOVIE, 7.5, null, 1),
        item(3, MediaType.TV, 8.1, "2024-05-01", 2),
        item(4, MediaType.TV, 6.0, "2022-03-01", 4),
    )

    private fun library(filter: WatchlistFilter, sort: WatchlistSort) = LibraryUiState(
        "", 0, emptyList(), items, emptyList(), emptyList(), WatchStats(0, 0.0, 0, 0), 0L,
        true, false, true, sort, filter, emptyMap(),
    )

    @Test
    fun libraryShowsOnlyTheFilteredTypeWithUnratedItemsLastByRating() {
        val shown = library(WatchlistFilter.SHOWS, WatchlistSort.RATING).visibleWatchlist
        // The movie is filtered out, 3 (8.1) comes before 4 (6.0), and the unrated 1 goes last.
        assertEquals(listOf(3, 4, 1), shown.map { it.id })
    }

    @Test
    fun releaseComparatorPutsMissingDatesLast() {
        val sorted = items.sortedWith(comparatorFor(WatchlistSort.RELEASE))
        // Newest release first: 2024, 2022, 2020, then item 2, which has no date.
        assertEquals(listOf(3, 4, 1, 2), sorted.map { it.id })
    }
}
