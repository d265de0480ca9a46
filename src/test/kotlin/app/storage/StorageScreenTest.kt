/*
 * Drives the storage settings screen with its real view model over an in-memory database and the
 * real settings store, then checks what lands in storage. The outer rule initialises WorkManager
 * and registers a bare ComponentActivity before the compose rule starts it. show() builds the view
 * model and sets the content. await() polls because the writes finish on other threads. Each test
 * changes state only through taps and reads the result back from the store or the database.
 */
package app.storage

import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.test.core.app.ApplicationProvider
import app.catalog.DownloadRepositoryImpl
import app.catalog.ToggleWatchlistUseCase
import app.download.DownloadNotifications
import app.download.DownloadScheduler
import app.download.DownloadStateMap
import app.download.DownloadStorage
import app.download.entity.DownloadEntity
import app.settings2.UserSettingsRepository
import app.usecase.ClearCacheUseCase
import app.usecase.DeleteAllDownloadsUseCase
import app.usecase.ObserveStorageSettingsUseCase
import app.usecase.ObserveStorageStatsUseCase
import app.usecase.UpdateStorageUseCase
import com.fentenex.cinema.data.local.ScenaDatabase
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.StorageLocation
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StorageScreenTest {
    private val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Main-thread queries are allowed because the tests read the database with runBlocking on the
     * test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, ScenaDatabase::class.java).allowMainThreadQueries().build()
    private val settings = ToggleWatchlistUseCase(UserSettingsRepository(app))
    /**
     * The repository is built on the same database, so rows a test upserts are the ones the
     * screen's stats and delete-all see.
     */
    private val repository = DownloadRepositoryImpl(app, db.downloadDao(), db.episodeMetadataDao(), db.offlineMediaDao(),
        DownloadScheduler(app), DownloadStorage(app), DownloadNotifications(app), DownloadStateMap(), settings)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            // WorkManager can be initialised only once per process, so the check stops a later
            // test from failing on a second call.
            if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @After
    fun tearDown() = db.close()

    private fun show() {
        val vm = StorageViewModel(app, ObserveStorageSettingsUseCase(settings), ObserveStorageStatsUseCase(repository),
            UpdateStorageUseCase(settings), DeleteAllDownloadsUseCase(repository), ClearCacheUseCase(repository))
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { StorageScreen({}, {}, vm) } }
    }

    /** The settings store and the database answer on their own threads, in real time. */
    private fun await(condition: () -> Boolean) {
        // Polls every 50 ms for up to 5 s and lets compose settle between checks. The final
        // assertTrue turns a timeout into a test failure.
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) { Thread.sleep(50); compose.waitForIdle() }
        assertTrue(condition())
    }

    @Test
    fun limitAutoDeleteAndLocationAreWrittenToTheSettings() {
        show()
        compose.onNodeWithText("Delete watched downloads").performScrollTo().performClick()
        // Waiting here makes sure the toggle was stored before the other choices are made.
        await { runBlocking { settings.storage.first() }.autoDeleteWatched }
        compose.onNodeWithText("Internal storage").performScrollTo().performClick()
        compose.onNodeWithText("Download size limit").performScrollTo().performClick()
        // The option picked in the size dialog. The assertion below shows it is stored in binary
        // units: 2 × 1024³ = 2147483648 bytes.
        compose.onNodeWithText("2.00 GB").performClick()
        await { runBlocking { settings.storage.first() }.maxDownloadBytes > 0 }
        val stored = runBlocking { settings.storage.first() }
        assertEquals(2L * 1024 * 1024 * 1024, stored.maxDownloadBytes)
        assertTrue(stored.autoDeleteWatched)
        assertEquals(StorageLocation.INTERNAL, stored.location)
    }

    @Test
    fun deleteAllRemovesTheRowsAndTheirFiles() {
        // The file sits in the directory DownloadStorage uses for internal storage, and the row
        // below points at it through file.path. Delete-all must therefore reach the file through
        // the row.
        val file = File(DownloadStorage(app).getDirectory(StorageLocation.INTERNAL), "Film [movie_3].mp4").apply { writeText("film") }
        runBlocking {
            db.downloadDao().upsert(DownloadEntity("movie_3", 3, MediaType.MOVIE, "Film", "", null, null, null, null, null, null, "", 90, null, 7.0,
                null, "", file.path, file.name, "video/mp4", "720p", DownloadStatus.COMPLETED, 4, 4, 0, null, 1, 1, 1, null, null))
        }
        show()
        compose.onNodeWithText("Delete all downloads").performScrollTo().performClick()
        // The lookup is exact, not substring, so only the dialog's Delete button matches and the
        // Delete all downloads row does not. The first match is tapped.
        compose.onAllNodesWithText("Delete")[0].performClick()
        await { runBlocking { db.downloadDao().getAll().isEmpty() } }
        assertFalse(file.exists())
    }
}
