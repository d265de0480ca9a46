package app.about

import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutContentTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun showsTheVersionAndDeviceAndLinksToWhatsNew() {
        val state = AboutViewModel(ApplicationProvider.getApplicationContext()).uiState.value
        var whatsNew = 0
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { AboutContent(state, {}, { whatsNew++ }, {}) } }
        compose.onNodeWithText("${state.versionName} (${state.versionCode})").assertExists()
        compose.onNodeWithText(state.androidVersion).assertExists()
        compose.onNodeWithText("What's new").performClick()
        assertEquals(1, whatsNew)
    }
}
