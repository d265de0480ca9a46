package app.settings

import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.ui.detail.CheckForUpdatesRequest
import app.ui.detail.SettingsAction
import app.ui.detail.SettingsUiState
import app.ui.detail.ShowResetDialogAction
import com.fentenex.cinema.data.update.UpdateState
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsHubContentTest {
    private val compose = createComposeRule()

    /** The compose rule starts a bare ComponentActivity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun rowsOpenTheirScreensAndTheUpdateRowChecks() {
        val routes = mutableListOf<ScenaRoute>()
        val actions = mutableListOf<SettingsAction>()
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { SettingsHubContent(SettingsUiState(updateState = UpdateState.UpToDate), {}, { routes += it }, { actions += it }) } }
        compose.onNodeWithText("Language and region").performClick()
        for (text in listOf("Scena is up to date.", "Backup and restore", "Binge queue", "Reset settings")) {
            compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
            compose.onNodeWithText(text).performClick()
        }
        assertEquals(listOf(ScenaRoute.LanguageSelection, ScenaRoute.BackupRestore, ScenaRoute.BingeQueue), routes)
        assertEquals(listOf(CheckForUpdatesRequest, ShowResetDialogAction(true)), actions)
    }
}
