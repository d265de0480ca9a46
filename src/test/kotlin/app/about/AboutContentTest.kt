package app.about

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
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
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
        compose.setContent { AboutContent(state, {}, { whatsNew++ }, {}) }
        compose.onNodeWithText("${state.versionName} (${state.versionCode})").assertExists()
        compose.onNodeWithText(state.androidVersion).assertExists()
        compose.onNodeWithText("What's new").performClick()
        assertEquals(1, whatsNew)
    }

    /** The libraries (DetailScreenLambda's else kind): a row opens the library's page. */
    @Test
    fun aLibraryRowOpensItsPage() {
        val state = AboutViewModel(ApplicationProvider.getApplicationContext()).uiState.value
        val library = state.libraries.first()
        val opened = mutableListOf<String>()
        compose.setContent { AboutContent(state, {}, {}, { opened += it }) }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(library.name))
        compose.onNodeWithText(library.name).performClick()
        assertEquals(listOf(library.url), opened)
    }
}
