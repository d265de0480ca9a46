/*
 * Checks how the download table splits by status over an in-memory database: a queued row is
 * listed by ObserveActiveDownloadsUseCase, and a row marked completed moves to
 * CompletedDownloadsQuery's list instead of the active one.
 */
package app.search

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.download.entity.DownloadEntity
import com.fentenex.cinema.data.local.ScenaDatabase
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActiveDownloadsTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ScenaDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    /**
     * A queued movie row keyed by id; all other fields are fixed.
     */
    private fun row(id: String, mediaId: Int) = DownloadEntity(
        id, mediaId, MediaType.MOVIE, "Film", "", "/p.png", null, null, null, null, null, "About", 100, "2020-01-01",
        7.5, "https://h/f.mp4", "720p", null, "Film [$id].mp4", "video/mp4", "720p", DownloadStatus.QUEUED,
        0, 1000, 0, null, 1, 1, null, null, "tt7",
    )

    @Test
    fun queuedDownloadsAreActiveAndFinishedOnesAreCompleted() = runBlocking {
        val dao = db.downloadDao()
        dao.upsert(row("movie_7", 7))
        dao.upsert(row("movie_8", 8))
        // Marking movie_8 completed takes it out of the active list.
        dao.markCompleted("movie_8", 1000, 1000, 5)
        // first() takes each flow's current list, so the asserts see the state after both writes.
        assertEquals(listOf("movie_7"), ObserveActiveDownloadsUseCase(dao)().first().map { it.id })
        assertEquals(listOf("movie_8"), CompletedDownloadsQuery(dao).observeCompletedDownloads().first().map { it.id })
    }
}
