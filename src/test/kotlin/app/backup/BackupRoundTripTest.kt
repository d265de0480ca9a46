package app.backup

import android.net.Uri
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.backup2.BackupManager
import app.catalog.ProgressRepository
import app.catalog.ToggleWatchlistUseCase
import app.catalog.WatchlistRepositoryImpl
import app.settings2.UserSettingsRepository
import com.fentenex.cinema.data.local.ScenaDatabase
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.domain.model.WatchlistItem
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackupRoundTripTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * An in-memory database starts empty for each instance. allowMainThreadQueries lets the DAOs
     * run on the test thread inside runBlocking.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ScenaDatabase::class.java).allowMainThreadQueries().build()
    private val store = UserSettingsRepository(context)
    private val settings = ToggleWatchlistUseCase(store)
    private val watchlist = WatchlistRepositoryImpl(db.watchlistDao())
    private val history = ProgressRepository(db.watchHistoryDao())
    /**
     * The manager reads and writes all three stores: settings, watchlist and watch history.
     */
    private val manager = BackupManager(context, settings, watchlist, history)

    /**
     * Closes the in-memory database, which discards its data.
     */
    @After fun close() = db.close()

    private fun item(id: Int) = WatchlistItem(id, MediaType.TV, "Show $id", null, null, "", "2020-01-01", 7.5, listOf(18), 100L + id)

    private fun progress(key: String, position: Long) =
        WatchProgress(key, 5, MediaType.MOVIE, "Film", "", null, null, null, null, null, null, position, 1000, 10, false, null)

    @Test
    fun anExportRestoresTheSameWatchlistAndSettingsAndMergesProgress() = runBlocking {
        // The settings store outlives a single test, so it is cleared first so the profile starts
        // empty.
        store.clearAll()
        watchlist.addToWatchlist(item(1))
        watchlist.addToWatchlist(item(2))
        history.upsert(progress("movie_5", 300))
        settings.updateProfile { it.copy(displayName = "Ada") }
        val out = ByteArrayOutputStream()
        val exportUri = Uri.parse("content://test/backup-out.json")
        // Robolectric's resolver then hands out when the URI is opened for writing, so the
        // exported bytes can be fed back later.
        shadowOf(context.contentResolver).registerOutputStream(exportUri, out)
        assertTrue(manager.exportBackup(exportUri))

        // After the export all three stores change: the list becomes item 3 only, progress
        // "movie_9" is added and the name becomes "Bob".
        watchlist.clear()
        watchlist.addToWatchlist(item(3))
        history.upsert(progress("movie_9", 50))
        settings.updateProfile { it.copy(displayName = "Bob") }
        val importUri = Uri.parse("content://test/backup-in.json")
        // The import reads exactly the bytes the export wrote.
        shadowOf(context.contentResolver).registerInputStream(importUri, ByteArrayInputStream(out.toByteArray()))
        assertTrue(manager.importBackup(importUri))

        // Watchlist and profile are replaced: items 1 and 2 return, item 3 is gone and "Ada" is
        // back. History is merged, so "movie_9", added after the export, stays beside "movie_5"
        // from the file.
        assertEquals(listOf(1, 2), watchlist.getWatchlist().map { it.id }.sorted())
        assertEquals("Ada", settings.profile.first().displayName)
        assertEquals(setOf("movie_5", "movie_9"), history.getAll().map { it.key }.toSet())
    }

    @Test
    fun aDamagedFileChangesNothing() = runBlocking {
        watchlist.addToWatchlist(item(7))
        val uri = Uri.parse("content://test/broken.json")
        // The JSON stops after its first field, so it cannot be parsed.
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream("{\"version\":0,".toByteArray()))
        // A failed import returns false and must leave item 7 as the only entry in the watchlist.
        assertFalse(manager.importBackup(uri))
        assertEquals(listOf(7), watchlist.getWatchlist().map { it.id })
    }
}
