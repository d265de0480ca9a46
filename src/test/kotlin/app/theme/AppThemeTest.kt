/*
 * Checks what AppTheme hands to its content: the Material colour scheme for a theme mode and
 * accent, the extended colours and the dimensions. Each test copies the values from inside the
 * composition into local variables. It asserts them after waitForIdle, which makes sure the
 * content has been composed.
 */
package app.theme

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.Dp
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
class AppThemeTest {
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
    fun dimThemeGivesItsSchemeAndTheSizesToAChild() {
        // Each value starts unspecified, so if the content never composed the assertions fail
        // instead of matching a default.
        var background = Color.Unspecified
        var primary = Color.Unspecified
        var divider = Color.Unspecified
        var padding = Dp.Unspecified
        compose.setContent {
            AppTheme(theme = ThemeMode.DIM, accent = AccentPalette.EMBER) {
                background = MaterialTheme.colorScheme.background
                primary = MaterialTheme.colorScheme.primary
                divider = LocalScenaExtendedColors.current.divider
                padding = LocalDimens.current.screenPadding
            }
        }
        compose.waitForIdle()
        assertEquals(Color(0xFF0F1113), background)
        assertEquals(Color(0xFFFF4A1F), primary)
        assertEquals(Color(0x1AFFFFFF), divider)
        // The padding is compared with a default-built ScenaDimens rather than a number, so the
        // test follows whatever that default holds.
        assertEquals(ScenaDimens().screenPadding, padding)
    }

    @Test
    fun theAccentTintsTheExtendedColours() {
        val glows = mutableMapOf<AccentPalette, Color>()
        compose.setContent {
            // Two themes sit side by side in one content tree. Each child reads the extended
            // colours of its own enclosing AppTheme and stores them under its accent.
            for (accent in listOf(AccentPalette.CRIMSON, AccentPalette.RUBY)) {
                AppTheme(theme = ThemeMode.DEEP_BLACK, accent = accent) {
                    glows[accent] = LocalScenaExtendedColors.current.accentGlow
                }
            }
        }
        compose.waitForIdle()
        // For either accent the glow is the accent colour at alpha 0.4.
        assertEquals(Color(0xFFE50914).copy(alpha = 0.4f), glows[AccentPalette.CRIMSON])
        assertEquals(Color(0xFFD81F3D).copy(alpha = 0.4f), glows[AccentPalette.RUBY])
    }
}
