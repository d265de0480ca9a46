/*
 * Renders ResultCountChip inside AppTheme with a Compose test rule and checks its label, then pins
 * two library resource ids to fixed numbers. The rule chain registers ComponentActivity with the
 * shadow package manager before the compose rule starts. The compose rule launches that activity
 * and needs it to resolve.
 */
package app.download2

import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ids the code reads by number resolve to the resources it means, not to whatever aapt gives that number. */
@RunWith(RobolectricTestRunner::class)
class PinnedStringTest {
    /**
     * This is not annotated as a rule; it runs only through the chain below, after the activity
     * has been registered.
     */
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun theRatingChipShowsItsOwnLabelAndTheViewTreeTagsAreTheOwnersIds() {
        // A rating of 7.9 is shown as 7+, so the label drops the fraction.
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { ResultCountChip(7.9f) {}.Content() } }
        compose.onNodeWithText("7+").assertExists()
        // MainActivity tags the decor view by number; the lifecycle and savedstate lookups read these ids
        assertEquals(2131362052, androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner)
        // Both ids must keep these exact values; any change in their numbering fails here.
        assertEquals(2131362051, androidx.savedstate.R.id.view_tree_saved_state_registry_owner)
    }
}
