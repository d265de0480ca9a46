package app.library

import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.downloads.DownloadAction
import app.downloads.DownloadFilter
import app.downloads.DownloadSort
import app.downloads.DownloadsUiState
import app.downloads.PauseAction
import app.downloads.RequestDeleteAction
import app.downloads.SetFilter
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.StorageInfo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadsContentTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    private fun item(id: String, title: String, type: MediaType, status: DownloadStatus, season: Int? = null) = DownloadItem(
        id, 1, type, title, "", null, null, null, season, season, null, "", 90, null, 7.0, null, "", "/x/$id", "$id.mp4", "video/mp4", "720p",
        status, 2048, 2048, 0, null, 1, 1, 1, null)

    @Test
    fun theEpisodesFilterHidesFilmsAndTheRowsSendTheirActions() {
        val film = item("movie_1", "A Film", MediaType.MOVIE, DownloadStatus.COMPLETED)
        val episode = item("tv_1_s1_e1", "A Show", MediaType.TV, DownloadStatus.COMPLETED, 1)
        val running = item("movie_2", "Running Film", MediaType.MOVIE, DownloadStatus.DOWNLOADING)
        val state = DownloadsUiState(listOf(film, episode, running), StorageInfo.Empty.copy(freeBytes = 1024), DownloadSort.RECENT,
            DownloadFilter.EPISODES, false, true, false, false, null, null, false, emptySet())
        val actions = mutableListOf<DownloadAction>()
        val played = mutableListOf<DownloadItem>()
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { DownloadsContent(state, { actions += it }, {}, { played += it }, {}, {}, {}) } }
        compose.onNodeWithText("4 KB used · 1 KB free").assertExists()
        compose.onNodeWithText("A Film").assertDoesNotExist()
        compose.onNodeWithText("A Show").performClick()
        compose.onNodeWithText("Pause").performClick()
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.onNodeWithText("Movies").performClick()
        assertEquals(listOf(episode), played)
        assertEquals(listOf(PauseAction("movie_2"), RequestDeleteAction(episode), SetFilter(DownloadFilter.MOVIES)), actions)
    }
}
