package app.downloads

import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadProgressContentTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun aRunningDownloadShowsItsShareAndSendsPauseAndCancel() {
        val item = DownloadItem("movie_4", 4, MediaType.MOVIE, "Film", "", null, null, null, null, null, null, "", 90, null, 7.0, null, "", null,
            "f.mp4", "video/mp4", "720p", DownloadStatus.DOWNLOADING, 250, 1000, 100, null, 1, 1, null, null)
        val state = DownloadProgressUiState(item, false, false, listOf(SpeedSample(1, 100), SpeedSample(2, 300)), false, false, false, 3000)
        val events = mutableListOf<DownloadEvent>()
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { DownloadProgressContent(state, { events += it }, {}, {}, { _, _ -> }) } }
        compose.onNodeWithText("25%").assertExists()
        compose.onNodeWithText("Pause").performScrollTo().performClick()
        compose.onNodeWithText("Cancel").performScrollTo().performClick()
        assertEquals(listOf(PauseAction2.instance, ShowCancelDialog(true)), events)
    }
}
