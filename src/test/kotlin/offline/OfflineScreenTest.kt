/*
 * Renders OfflineScreen over an in-memory database and real download collaborators to check that
 * only completed downloads whose file exists are listed, and that tapping one hands its item to
 * the play callback. Three rows are stored: a completed row pointing at a file written in the
 * test, a completed row pointing at a path with no file, and one still downloading.
 * OfflineViewModel reads them through CompletedDownloadsQuery, storage stats through
 * ObserveStorageStatsUseCase over DownloadRepositoryImpl, and network state through
 * NetworkMonitor. The test waits for the list to load before checking nodes.
 */
package offline

import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.catalog.DownloadRepositoryImpl
import app.catalog.ToggleWatchlistUseCase
import app.download.DownloadNotifications
import app.download.DownloadScheduler
import app.download.DownloadStateMap
import app.download.DownloadStorage
import app.download.entity.DownloadEntity
import app.search.CompletedDownloadsQuery
import app.settings2.UserSettingsRepository
import app.usecase.ObserveStorageStatsUseCase
import com.fentenex.cinema.data.local.ScenaDatabase
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.runBlocking
import netcheck.DnsEndpoints
import netcheck.DnsResolver
import netcheck.NetworkMonitor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfflineScreenTest {
    private val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, ScenaDatabase::class.java).allowMainThreadQueries().build()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @After
    fun tearDown() = db.close()

    /**
     * Only id, title, status and path vary; the default path is never written, so a row that keeps
     * it has no file on disk.
     */
    private fun row(id: String, title: String, status: DownloadStatus, path: String = "/x/$id.mp4") = DownloadEntity(id, 5, MediaType.MOVIE, title, "", null, null, null, null, null, null,
        "", 90, null, 7.0, null, "", path, "$id.mp4", "video/mp4", "720p", status, 4, 4, 0, null, 1, 1, 1, null, null)

    @Test
    fun onlyFinishedDownloadsStillOnDiskAreOfferedAndATapPlaysOne() {
        // A real file gives movie_5 a path that exists.
        val file = java.io.File(app.filesDir, "movie_5.mp4").apply { writeText("film") }
        runBlocking {
            db.downloadDao().upsert(row("movie_5", "Finished Film", DownloadStatus.COMPLETED, file.path))
            // Completed, but its default path has no file, so "Removed Film" must not be listed.
            db.downloadDao().upsert(row("movie_7", "Removed Film", DownloadStatus.COMPLETED))
            // Still DOWNLOADING, so "Half Film" is left out whatever its file state.
            db.downloadDao().upsert(row("movie_6", "Half Film", DownloadStatus.DOWNLOADING))
        }
        // Built from real components so ObserveStorageStatsUseCase has a repository to read stats
        // from.
        val repository = DownloadRepositoryImpl(app, db.downloadDao(), db.episodeMetadataDao(), db.offlineMediaDao(), DownloadScheduler(app),
            DownloadStorage(app), DownloadNotifications(app), DownloadStateMap(), ToggleWatchlistUseCase(UserSettingsRepository(app)))
        val viewModel = OfflineViewModel(CompletedDownloadsQuery(db.downloadDao()), ObserveStorageStatsUseCase(repository),
            NetworkMonitor(app, DnsEndpoints(app), DnsResolver()))
        val played = mutableListOf<DownloadItem>()
        // The first callback records each item the screen asks to play; the second does nothing.
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { OfflineScreen({ played += it }, {}, viewModel) } }
        // Polls up to 5 seconds until the view model has loaded rows, so the absence checks cannot
        // pass merely because nothing was shown yet.
        compose.waitUntil(5_000) { viewModel.uiState.value.downloads.isNotEmpty() }
        compose.onNodeWithText("Half Film").assertDoesNotExist()
        compose.onNodeWithText("Removed Film").assertDoesNotExist()
        compose.onNodeWithText("Finished Film").performClick()
        // Exactly one play request, for the finished download.
        assertEquals(listOf("movie_5"), played.map { it.id })
    }
}
