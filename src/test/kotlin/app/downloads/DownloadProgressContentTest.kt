/*
 * Exercises the progress page for a single download. Each test stores one DOWNLOADING movie row,
 * "movie_4", in an in-memory Room database and builds the page's view model on the real repository
 * and use cases over that database. The main looper is paused under Robolectric, so the tests move
 * it by hand: idleFor advances the clock so timers fire, and idle runs only the tasks already due.
 * The tests cover the speed and elapsed-time line, the clock stopping once the row completes,
 * deletion leaving the page, and the 60-sample cap on speed history.
 */
package app.downloads

import app.library.setThemedContent
import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.catalog.DownloadRepositoryImpl
import app.catalog.ToggleWatchlistUseCase
import app.download.DownloadNotifications
import app.download.DownloadScheduler
import app.download.DownloadStateMap
import app.download.DownloadStorage
import app.download.entity.DownloadEntity
import app.search.DownloadByIdQuery
import app.search.DownloadDeleter
import app.search.PauseDownloadUseCase
import app.search.SaveSessionUseCase
import app.search.SubscriptionHolder
import app.search.UpdateAccountUseCase
import app.search.WatchlistHolder
import app.settings2.UserSettingsRepository
import com.fentenex.cinema.data.local.ScenaDatabase
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The progress page of one download, on its own view model and an in-memory database. */
@RunWith(RobolectricTestRunner::class)
class DownloadProgressContentTest {
    /**
     * Left unannotated so the rule chain below wraps it and its own setup runs before the compose
     * rule starts an activity.
     */
    private val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    // Not closed: the view models keep observing it after a test ends.
    private val db = Room.inMemoryDatabaseBuilder(app, ScenaDatabase::class.java).allowMainThreadQueries().build()

    /**
     * The outer rule registers a bare ComponentActivity with the shadow package manager so the
     * compose rule can launch it. It initializes WorkManager only when it is not yet initialized,
     * because WorkManager stays initialized across tests in one process and refuses a second
     * initialization.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        }
    }).around(compose)

    /**
     * Both timestamps take createdAt, so the page measures elapsed time from one instant whichever
     * field it reads. The id matches the "downloadId" given to the view model, and the URL points
     * at the loopback address.
     */
    private fun running(createdAt: Long) = DownloadEntity(
        "movie_4", 4, MediaType.MOVIE, "Running Film", "", null, null, null, null, null, null, "About", 90, null, 7.0,
        "http://127.0.0.1/film.mp4", "720p", null, "film.mp4", "video/mp4", "720p", DownloadStatus.DOWNLOADING,
        1024, 4096, 2048, null, createdAt, createdAt, null, null, null,
    )

    /**
     * Builds a fresh repository over the shared database for each call, so rows written through
     * the DAO are the ones the page observes.
     */
    private fun viewModel(): DownloadProgressViewModel {
        val repo = DownloadRepositoryImpl(app, db.downloadDao(), db.episodeMetadataDao(), db.offlineMediaDao(), DownloadScheduler(app),
            DownloadStorage(app), DownloadNotifications(app), DownloadStateMap(), ToggleWatchlistUseCase(UserSettingsRepository(app)))
        return DownloadProgressViewModel(SavedStateHandle(mapOf("downloadId" to "movie_4")), DownloadByIdQuery(db.downloadDao()),
            SubscriptionHolder(repo.settingsRepository), PauseDownloadUseCase(repo), SaveSessionUseCase(repo), UpdateAccountUseCase(repo),
            WatchlistHolder(repo), DownloadDeleter(repo))
    }

    @Test
    fun theProgressPageShowsSpeedAndElapsedTimeAndStopsCountingWhenTheDownloadEnds() {
        // Starts 125 minutes in the past, which the page must render as "2h 5m".
        val started = System.currentTimeMillis() - Duration.ofMinutes(125).toMillis()
        runBlocking { db.downloadDao().upsert(running(started)) }
        val vm = viewModel()
        compose.setThemedContent { DownloadProgressScreen({}, {}, { _, _ -> }, viewModel = vm) }
        // Each poll advances the paused looper by one second so the database flow and the
        // elapsed-time ticker can run. The wait ends once elapsedMs is positive, which means the
        // first tick has landed.
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); vm.uiState.value.elapsedMs > 0 }
        // Scrolls first because the line can sit below the visible part of the page.
        compose.onNodeWithText("Average 2 KB/s · 2h 5m elapsed").performScrollTo().assertExists()

        // Completes the row with all 4096 of its 4096 bytes, as the downloader would.
        runBlocking { db.downloadDao().markCompleted("movie_4", 4096, 4096, System.currentTimeMillis()) }
        // Uses idle, not idleFor, so no clock time passes before the COMPLETED status reaches the
        // state.
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); vm.uiState.value.item?.status == DownloadStatus.COMPLETED }
        // The elapsed value is captured at completion. Two more minutes on the clock must leave it
        // unchanged, which shows the ticker stops once the download is no longer running.
        val stopped = vm.uiState.value.elapsedMs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertEquals(stopped, vm.uiState.value.elapsedMs)
    }

    @Test
    fun deletingADownloadShowsItsMessageAndLeavesThePage() {
        runBlocking { db.downloadDao().upsert(running(System.currentTimeMillis())) }
        val vm = viewModel()
        // Set only by the first screen callback, the one the page calls when it leaves.
        var left = false
        compose.setThemedContent { DownloadProgressScreen({ left = true }, {}, { _, _ -> }, viewModel = vm) }
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); vm.uiState.value.item != null }
        // The page's own Delete button opens a confirmation dialog instead of deleting at once.
        compose.onNodeWithText("Delete").performScrollTo().performClick()
        compose.onNodeWithText("Delete this download?").assertExists()
        // Both the page button and the dialog's confirm button read "Delete", so onNodeWithText
        // would fail on two matches. The last match is taken as the confirm button.
        compose.onAllNodesWithText("Delete").onLast().performClick()
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); left }
        // Leaving the page is not enough on its own; the row must also be gone from the database.
        assertNull(runBlocking { db.downloadDao().findById("movie_4") })
    }

    /**
     * Drives the state collector directly instead of the database, so every sample arrives in a
     * known order.
     */
    @Test
    fun theSpeedHistoryKeepsTheSixtyNewestSamplesTakenWhileDownloading() {
        runBlocking { db.downloadDao().upsert(running(System.currentTimeMillis())) }
        val vm = viewModel()
        // Reads the stored row back as a domain item so each emitted sample differs from it only
        // in the copied fields.
        val item = runBlocking { db.downloadDao().findById("movie_4")!!.toDownloadItem() }
        val collector = DownloadStateCollector(vm, 0)
        // Sends 61 DOWNLOADING samples with speeds 1 to 61, then one PAUSED sample at 99. The cap
        // drops the oldest sample, 1, and the paused sample is not recorded. The history therefore
        // runs newest first, from 61 down to 2, with 60 entries.
        runBlocking {
            (1..61).forEach { collector.emit(item.copy(speedBytesPerSecond = it.toLong())) }
            collector.emit(item.copy(status = DownloadStatus.PAUSED, speedBytesPerSecond = 99))
        }
        val history = vm.uiState.value.speedHistory
        assertEquals(60, history.size)
        assertEquals(listOf(61L, 2L), listOf(history.first().bytesPerSecond, history.last().bytesPerSecond))
    }
}
