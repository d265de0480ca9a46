/*
 * Drives the downloads screen under Robolectric with a real DownloadProgressViewModel2 over a real
 * download repository and an in-memory Room database. Each test seeds rows straight through the
 * download DAO, builds the view model, renders DownloadsScreen or DownloadsContent with recording
 * lambdas, and waits until uiState.items reaches the seeded count before touching nodes. Results
 * are checked on screen and in the database: grouping of episodes by show, the filter, Wi-Fi note
 * and refresh actions, deletion and row actions. Waits that depend on work posted to the main
 * thread idle the main looper inside the waitUntil condition.
 */
package app.downloads

import app.library.setThemedContent
import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import app.library.DownloadsContent
import app.library.DownloadsScreen
import androidx.compose.runtime.collectAsState
import app.search.ClearSessionUseCase
import app.search.DownloadDeleter
import app.search.DownloadRefresher
import app.search.DownloadsHolder
import app.search.PauseAllUseCase
import app.search.PauseDownloadUseCase
import app.search.SaveSessionUseCase
import app.search.StorageStatsQuery
import app.search.SubscriptionHolder
import app.search.UpdateAccountUseCase
import app.search.WatchlistHolder
import app.settings2.UserSettingsRepository
import com.fentenex.cinema.data.local.ScenaDatabase
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.runBlocking
import netcheck.DnsEndpoints
import netcheck.DnsResolver
import netcheck.NetworkMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * Fixes the test window at 411 by 914 dp, so layout does not depend on Robolectric's default
 * screen size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class DownloadsScreenTest {
    private val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    // Not closed: the view models keep observing it after a test ends.
    private val db = Room.inMemoryDatabaseBuilder(app, ScenaDatabase::class.java).allowMainThreadQueries().build()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            // WorkManager.initialize throws if called a second time in the same process, so it is
            // guarded by isInitialized.
            if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        }
    }).around(compose)

    /**
     * Builds a row whose file, size and quality fields are fixed; only id, media id, type, title,
     * subtitle, status, season, episode and file path vary between tests.
     */
    private fun entity(id: String, mediaId: Int, type: MediaType, title: String, subtitle: String, status: DownloadStatus,
                       season: Int? = null, episode: Int? = null, filePath: String? = null) = DownloadEntity(
        id, mediaId, type, title, subtitle, null, null, null, season, episode, null, "About", 100, null, 7.5,
        "http://127.0.0.1/film.mp4", "720p", filePath, "", "video/mp4", "720p", status,
        2048, 2048, 0, null, 1, 1, null, null, null,
    )

    /**
     * Wires the real repository and the view model's use cases over the same database the tests
     * write into, so a DAO write shows up in uiState without going through the screen.
     */
    private fun viewModel(): DownloadProgressViewModel2 {
        val repo = DownloadRepositoryImpl(app, db.downloadDao(), db.episodeMetadataDao(), db.offlineMediaDao(), DownloadScheduler(app),
            DownloadStorage(app), DownloadNotifications(app), DownloadStateMap(), ToggleWatchlistUseCase(UserSettingsRepository(app)))
        return DownloadProgressViewModel2(DownloadsHolder(repo), StorageStatsQuery(repo), SubscriptionHolder(repo.settingsRepository),
            NetworkMonitor(app, DnsEndpoints(app), DnsResolver()), PauseDownloadUseCase(repo), SaveSessionUseCase(repo), WatchlistHolder(repo),
            UpdateAccountUseCase(repo), DownloadDeleter(repo), DownloadRefresher(repo), PauseAllUseCase(repo), ClearSessionUseCase(repo))
    }

    @Test
    fun twoEpisodesOfOneShowShowUnderThatShowWhichExpandsAndCollapses() {
        runBlocking {
            // Two episodes of media 70 share one title. E2 is inserted first, so any episode order
            // on screen comes from the code, not from insert order.
            db.downloadDao().upsert(entity("tv_70_s1_e2", 70, MediaType.TV, "Night Harbor", "S1 E2 · The Pier", DownloadStatus.COMPLETED, 1, 2))
            db.downloadDao().upsert(entity("tv_70_s1_e1", 70, MediaType.TV, "Night Harbor", "S1 E1 · Pilot", DownloadStatus.COMPLETED, 1, 1))
        }
        val vm = viewModel()
        compose.setThemedContent { DownloadsScreen({}, {}, {}, {}, {}, viewModel = vm) }
        // items counts downloads, not groups: both episodes are loaded once it reaches 2, even
        // though the screen shows one show header.
        compose.waitUntil(5_000) { vm.uiState.value.items.size == 2 }
        // While collapsed, the header shows the episode count and hides the episode subtitles.
        compose.onNodeWithText("2 episodes").assertExists()
        compose.onNodeWithText("S1 E1 · Pilot").assertDoesNotExist()
        // Tapping the title toggles the group: the first tap shows both episodes and the second
        // hides them again.
        compose.onNodeWithText("Night Harbor").performClick()
        compose.onNodeWithText("S1 E1 · Pilot").assertExists()
        compose.onNodeWithText("S1 E2 · The Pier").assertExists()
        compose.onNodeWithText("Night Harbor").performClick()
        compose.onNodeWithText("S1 E2 · The Pier").assertDoesNotExist()
    }

    @Test
    fun twoShowsOfOneTitleEachExpandOnTheirOwn() {
        runBlocking {
            db.downloadDao().upsert(entity("tv_70_s1_e1", 70, MediaType.TV, "Night Harbor", "S1 E1 · Pilot", DownloadStatus.COMPLETED, 1, 1))
            // Same title but media id 71, so the two episodes form two separate groups even though
            // both headers read "Night Harbor".
            db.downloadDao().upsert(entity("tv_71_s1_e1", 71, MediaType.TV, "Night Harbor", "S1 E1 · Dawn", DownloadStatus.COMPLETED, 1, 1))
        }
        val vm = viewModel()
        compose.setThemedContent { DownloadsScreen({}, {}, {}, {}, {}, viewModel = vm) }
        compose.waitUntil(5_000) { vm.uiState.value.items.size == 2 }
        compose.onAllNodesWithText("Night Harbor").assertCountEquals(2).onFirst().performClick()
        // After only the first group is expanded, exactly one "S1 E1 · " subtitle is visible, so
        // each group keeps its own expanded state.
        compose.onAllNodesWithText("S1 E1 · ", substring = true).assertCountEquals(1)
    }

    @Test
    fun theFilterWifiAndRefreshActionsWork() {
        runBlocking {
            db.downloadDao().upsert(entity("movie_7", 7, MediaType.MOVIE, "Finished Film", "", DownloadStatus.COMPLETED))
            db.downloadDao().upsert(entity("tv_70_s1_e1", 70, MediaType.TV, "Night Harbor", "S1 E1 · Pilot", DownloadStatus.COMPLETED, 1, 1))
        }
        val vm = viewModel()
        compose.setThemedContent { DownloadsScreen({}, {}, {}, {}, {}, viewModel = vm) }
        compose.waitUntil(5_000) { vm.uiState.value.items.size == 2 }
        // Choosing Episodes in the filter hides the movie row and keeps the show.
        compose.onNodeWithText("Filter").performClick()
        compose.onNodeWithText("Episodes").performClick()
        compose.onNodeWithText("Finished Film").assertDoesNotExist()
        compose.onNodeWithText("Night Harbor").assertExists()

        compose.onNodeWithText("Wi-Fi").performClick()
        // The expected note follows the current wifiOnly value, since this test does not fix the
        // stored setting's starting value.
        val note = if (vm.uiState.value.wifiOnly) "Downloads wait for Wi-Fi" else "Downloads use any network"
        compose.onNodeWithText(note).assertExists()
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText(note).assertDoesNotExist()

        // The row is removed under the view model, so the show disappears only after Refresh
        // reloads. Idling the main looper inside the wait lets posted updates land.
        runBlocking { db.downloadDao().deleteById("tv_70_s1_e1") }
        compose.onNodeWithText("Refresh").performClick()
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); vm.uiState.value.items.size == 1 }
        compose.onNodeWithText("Night Harbor").assertDoesNotExist()
    }

    @Test
    fun theWifiNoteFollowsTheStoredNetworkSetting() {
        runBlocking { db.downloadDao().upsert(entity("movie_7", 7, MediaType.MOVIE, "Finished Film", "", DownloadStatus.COMPLETED)) }
        // A second settings repository over the same app context writes the network setting the
        // view model reads, so the note must track storage, not a value held by the screen.
        val settings = ToggleWatchlistUseCase(UserSettingsRepository(app))
        val vm = viewModel()
        compose.setThemedContent { DownloadsScreen({}, {}, {}, {}, {}, viewModel = vm) }
        // Switching to false first makes the later switch to true a real change that the view
        // model has to pick up.
        runBlocking { settings.updateNetwork { it.copy(wifiOnlyDownloads = false) } }
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); !vm.uiState.value.wifiOnly }
        runBlocking { settings.updateNetwork { it.copy(wifiOnlyDownloads = true) } }
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); vm.uiState.value.wifiOnly }
        compose.onNodeWithText("Wi-Fi").performClick()
        compose.onNodeWithText("Downloads wait for Wi-Fi").assertExists()
    }

    @Test
    fun theScreenListsAFinishedDownloadAndDeletesIt() {
        runBlocking {
            db.downloadDao().upsert(DownloadEntity(
                "movie_7", 7, MediaType.MOVIE, "Finished Film", "", null, null, null, null, null, null, "About", 100, null, 7.5,
                "http://127.0.0.1/film.mp4", "720p", null, "", "video/mp4", "720p", DownloadStatus.COMPLETED,
                2048, 2048, 0, null, 1, 1, null, null, null,
            ))
        }
        val vm = viewModel()
        compose.setThemedContent { DownloadsScreen({}, {}, {}, {}, {}, viewModel = vm) }
        compose.waitUntil(5_000) { vm.uiState.value.items.isNotEmpty() }
        compose.onNodeWithText("Finished Film").assertExists()
        // The row's Delete icon opens a confirmation, and the button with the same label confirms
        // it.
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); vm.uiState.value.items.isEmpty() }
        compose.onNodeWithText("Finished Film").assertDoesNotExist()
        // The row must be gone from the database, not just hidden from the list.
        assertNull(runBlocking { db.downloadDao().findById("movie_7") })
    }

    @Test
    fun theRowsSendTheirActions() {
        runBlocking {
            db.downloadDao().upsert(entity("movie_7", 7, MediaType.MOVIE, "Finished Film", "", DownloadStatus.COMPLETED))
            db.downloadDao().upsert(entity("movie_8", 8, MediaType.MOVIE, "Running Film", "", DownloadStatus.DOWNLOADING))
        }
        val vm = viewModel()
        val played = mutableListOf<String>()
        // DownloadsContent is given recording lambdas instead of navigation: the fourth adds a
        // tapped item's id, and the fifth adds "open" plus the id it receives.
        compose.setThemedContent { DownloadsContent(vm.uiState.collectAsState(), vm, {}, { played += it.id }, { played += "open $it" }, {}) }
        compose.waitUntil(5_000) { vm.uiState.value.items.size == 2 }
        // Tapping the finished film and the running film reaches different lambdas, as the
        // expected list ["movie_7", "open movie_8"] shows.
        compose.onNodeWithText("Finished Film").performClick()
        compose.onNodeWithText("Running Film").performClick()
        // Pause on the running row must reach the database as PAUSED, which the wait below polls
        // for.
        compose.onNodeWithText("Pause").performClick()
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { db.downloadDao().findById("movie_8") }?.status == DownloadStatus.PAUSED }
        assertEquals(listOf("movie_7", "open movie_8"), played)
    }
}
