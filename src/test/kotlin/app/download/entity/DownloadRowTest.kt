/*
 * Saves a queued download through the download DAO in an in-memory Room database. It then updates
 * the row's progress and checks how that progress reads back as a download item and as an active
 * count.
 */
package app.download.entity

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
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
class DownloadRowTest {
    /**
     * allowMainThreadQueries lets the DAO's blocking calls run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ScenaDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun aQueuedDownloadKeepsItsProgressAndReadsBackAsAnItem() = runBlocking {
        val dao = db.downloadDao()
        dao.upsert(DownloadEntity(
            "movie_7", 7, MediaType.MOVIE, "Film", "", "/p.png", null, null, null, null, null, "About", 100, "2020-01-01",
            7.5, "https://h/f.mp4", "720p", null, "Film [movie_7].mp4", "video/mp4", "720p", DownloadStatus.QUEUED,
            0, 1000, 0, null, 1, 1, null, null, "tt7",
        ))
        // Writes 250 of 1,000 bytes and a speed of 50 bytes per second.
        dao.updateProgress("movie_7", 250, 1000, 50, 9)
        val item = dao.findById("movie_7")!!.toDownloadItem()
        assertEquals(listOf("movie_7", "Film [movie_7].mp4"), listOf(item.id, item.fileName))
        // 250 of 1,000 bytes gives 25 percent.
        assertEquals(25, item.progressPercent)
        assertEquals(50L, item.speedBytesPerSecond)
        // The queued row counts as one active download.
        assertEquals(1, dao.activeCount().first())
    }
}
