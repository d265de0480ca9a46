/*
 * Stores six watch-progress rows in an in-memory database through ProgressRepository, then checks
 * which keys observeContinueWatching returns. The rows differ only in position and duration, so
 * the progress window alone decides which rows are kept, and the values sit on both edges of that
 * window.
 */
package app.catalog

import app.library.inMemoryDb
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Continue watching holds only started, unfinished entries: progress from 0.5 % to 97 %, with a known duration. */
@RunWith(RobolectricTestRunner::class)
class ContinueWatchingRangeTest {
    @Test
    fun continueWatchingKeepsOnlyEntriesInsideItsProgressRange() {
        val db = inMemoryDb()
        val history = ProgressRepository(db.watchHistoryDao())
        // Builds a movie row whose key is also its title. Only position and duration vary; every
        // row is unfinished and has the same timestamp.
        fun progress(key: String, position: Long, duration: Long) =
            WatchProgress(key, 1, MediaType.MOVIE, key, "", null, null, null, null, null, null, position, duration, 10L, false, null)
        runBlocking {
            // 4 of 1,000 is 0.4 %, under the 0.5 % floor, so this row is dropped. The next row, 5
            // of 1,000, is exactly 0.5 % and is kept.
            history.upsert(progress("barely", 4, 1_000))
            history.upsert(progress("started", 5, 1_000))
            history.upsert(progress("middle", 500, 1_000))
            history.upsert(progress("end", 970, 1_000))
            // 971 of 1,000 is 97.1 %, past the 97 % ceiling. The row above it, at exactly 97 %,
            // stays.
            history.upsert(progress("credits", 971, 1_000))
            // A zero duration gives no percentage, so this row is left out even though it sits
            // halfway.
            history.upsert(progress("unknown", 500, 0))
        }
        // The keys are sorted because the flow's order is not under test. The limit of 10 is above
        // the six rows, so it removes nothing.
        val keys = runBlocking { history.observeContinueWatching(10).first() }.map { it.key }.sorted()
        db.close()
        assertEquals(listOf("end", "middle", "started"), keys)
    }
}
