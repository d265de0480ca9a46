/*
 * Shows UpdateAlertDialog for a given update state in a bare activity and records the PinAction
 * each button sends. It checks the text for an offered release and a failed one, and the action
 * tied to Download and Retry.
 */
package app.navigation

import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.fentenex.cinema.data.update.FailureReason
import com.fentenex.cinema.data.update.UpdateRelease
import com.fentenex.cinema.data.update.UpdateState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateAlertDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The 2.0 here is the name the prompt below expects to see in its text.
     */
    private val release = UpdateRelease(2, "2.0", "https://releases.example/scena-2.apk", 10L, "ab".repeat(32))
    private val events = mutableListOf<PinAction>()

    /**
     * metered defaults to false, so these tests see the dialog as if on an unmetered connection.
     */
    private fun show(state: UpdateState, metered: Boolean = false) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { UpdateAlertDialog(state, metered) { events += it } } }
    }

    @Test
    fun anOfferedUpdateIsDownloadedFromThePrompt() {
        show(UpdateState.Available(release))
        compose.onNodeWithText("Scena 2.0 is available.").assertExists()
        compose.onNodeWithText("Download").performClick()
        assertEquals(listOf<PinAction>(StartDownloadRequest), events)
    }

    @Test
    fun aPackageThatFailsVerificationShowsWhyAndCanBeRetried() {
        // A signature mismatch must both explain the failure and offer Retry, which sends
        // RetryDownload rather than StartDownloadRequest.
        show(UpdateState.Failed(release, FailureReason.SIGNATURE_MISMATCH))
        compose.onNodeWithText("The downloaded update did not pass verification and was not installed.").assertExists()
        compose.onNodeWithText("Retry").performClick()
        assertEquals(listOf<PinAction>(RetryDownload), events)
    }
}
