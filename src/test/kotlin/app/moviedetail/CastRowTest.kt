/*
 * Renders CastRow alone, themed, in a bare ComponentActivity, given two credits of one person in
 * one film that differ only in order and character. Both roles must appear. The rule chain
 * registers the activity before the compose rule launches it.
 */
package app.moviedetail

import app.library.setThemedContent
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.common.CastRow
import com.fentenex.cinema.domain.model.CastMember
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cast row's key is the first commit's (id, order, character). */
@RunWith(RobolectricTestRunner::class)
class CastRowTest {
    /**
     * Not a rule on its own, it runs as the inner rule of the chain below, after the activity is
     * registered.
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
    fun aPersonCreditedTwiceInOneFilmKeepsBothRoles() {
        // Both records share id 9006 and differ in order (0 and 1) and character, so the two roles
        // must show as separate entries.
        val twice = listOf(
            CastMember(9006, "Ana Lind", "The Sister", null, 0, "Acting", 1),
            CastMember(9006, "Ana Lind", "The Mother", null, 1, "Acting", 1),
        )
        compose.setThemedContent { CastRow("Cast", twice) {} }
        compose.onNodeWithText("The Sister").assertExists()
        compose.onNodeWithText("The Mother").assertExists()
    }
}
