package app.downloads

import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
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
import app.library.DownloadsScreen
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
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadsScreenTest {
    private val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, ScenaDatabase::class.java).allowMainThreadQueries().build()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        }
    }).around(compose)

    @After
    fun tearDown() = db.close()

    @Test
    fun theScreenListsAFinishedDownloadAndDeletesIt() {
        runBlocking {
            db.downloadDao().upsert(DownloadEntity(
                "movie_7", 7, MediaType.MOVIE, "Finished Film", "", null, null, null, null, null, null, "About", 100, null, 7.5,
                "http://127.0.0.1/film.mp4", "720p", null, "", "video/mp4", "720p", DownloadStatus.COMPLETED,
                2048, 2048, 0, null, 1, 1, null, null, null,
            ))
        }
        val repo = DownloadRepositoryImpl(app, db.downloadDao(), db.episodeMetadataDao(), db.offlineMediaDao(), DownloadScheduler(app),
            DownloadStorage(app), DownloadNotifications(app), DownloadStateMap(), ToggleWatchlistUseCase(UserSettingsRepository(app)))
        val vm = DownloadProgressViewModel2(DownloadsHolder(repo), StorageStatsQuery(repo), SubscriptionHolder(repo.settingsRepository),
            NetworkMonitor(app, DnsEndpoints(app), DnsResolver()), PauseDownloadUseCase(repo), SaveSessionUseCase(repo), WatchlistHolder(repo),
            UpdateAccountUseCase(repo), DownloadDeleter(repo), DownloadRefresher(repo), PauseAllUseCase(repo), ClearSessionUseCase(repo))
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { DownloadsScreen({}, {}, {}, {}, {}, viewModel = vm) } }
        compose.waitUntil(5_000) { vm.uiState.value.items.isNotEmpty() }
        compose.onNodeWithText("Finished Film").assertExists()
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); vm.uiState.value.items.isEmpty() }
        compose.onNodeWithText("Finished Film").assertDoesNotExist()
        assertNull(runBlocking { db.downloadDao().findById("movie_7") })
    }
}
