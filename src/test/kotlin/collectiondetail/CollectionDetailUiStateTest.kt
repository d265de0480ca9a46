/*
 * Checks that CollectionDetailUiState counts only completed progress rows in watchedCount.
 */
package collectiondetail

import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import org.junit.Assert.assertEquals
import org.junit.Test

class CollectionDetailUiStateTest {
    private fun progress(id: Int, completed: Boolean) = WatchProgress(
        WatchProgress.movieKey(id), id, MediaType.MOVIE, "", "", null, null, null, null, null, null, 5L, 10L, 0L, completed, null,
    )

    @Test
    fun watchedCountCountsOnlyCompletedFilms() {
        // Three rows, two of them completed, give a count of 2. The progress map is keyed by Long
        // movie id.
        val state = CollectionDetailUiState(null, mapOf(1L to progress(1, true), 2L to progress(2, false), 3L to progress(3, true)), false, null)
        assertEquals(2, state.watchedCount)
    }
}
