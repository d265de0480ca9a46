/*
 * Checks biometric unlock at start using Robolectric's biometric shadows. The first test turns on
 * the PIN and the fingerprint switch in Settings, then relaunches and feeds the system prompt a
 * failure followed by a success. The second test writes the PIN digest and the biometric flag
 * straight into the settings store and expects neither the switch nor a prompt on a device without
 * biometrics. In both tests the shadow manager's answer is set before the first launch.
 */
package app.lock

import android.content.Context
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.catalog.ToggleWatchlistUseCase
import app.settings2.UserSettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/** Biometric unlock from the start: the switch is kept, the locked start opens the system prompt, and only the sensor's success unlocks. */
@RunWith(RobolectricTestRunner::class)
class BiometricUnlockStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = StartWalk(compose)

    @After fun stop() = walk.stop()

    /** The host's part: the device's sensor reports (or not) a usable biometric. */
    private fun deviceOffersBiometrics(offers: Boolean) {
        // Looks up the platform BiometricManager from the app context so its shadow can be told
        // what canAuthenticate reports.
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(manager).setCanAuthenticate(offers)
    }

    @Test
    fun theSwitchIsKeptAndOnlyTheSensorsSuccessUnlocks() {
        deviceOffersBiometrics(true)
        walk.launch().use {
            walk.openSetting("App lock")
            walk.tap("PIN lock is off")
            walk.type("2468")
            walk.tap("OK")
            walk.tap("App lock")
            walk.tap("Unlock with fingerprint")
        }
        walk.launch().use {
            assertEquals(1, walk.count("Enter your PIN"))
            assertNotNull(ShadowBiometricPrompt.getCurrentPrompt())
            // One failed attempt keeps the session open, so the PIN prompt must still be on screen
            // after settling.
            ShadowBiometricPrompt.failCurrentSessionOnce()
            walk.settle(500)
            assertEquals(1, walk.count("Enter your PIN"))
            // Only this success callback is expected to remove the prompt.
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            walk.settle(500)
            assertEquals(0, walk.count("Enter your PIN"))
        }
    }

    @Test
    fun aDeviceWithoutBiometricsGetsNoPrompt() {
        deviceOffersBiometrics(false)
        val store = UserSettingsRepository(ApplicationProvider.getApplicationContext())
        runBlocking {
            // Writes the same keys and digest that the Settings flow stores, so the launch finds a
            // locked app with biometric turned on without walking through Settings.
            store.setString("app_lock_pin", ToggleWatchlistUseCase(store).digestPin("2468"))
            store.setString("app_lock_biometric", "true")
        }
        walk.launch().use {
            assertEquals(1, walk.count("Enter your PIN"))
            assertEquals(0, walk.count("Unlock with fingerprint"))
            // Checks that no system prompt was opened at all, not only that the switch is hidden.
            assertNull(ShadowBiometricPrompt.getCurrentPrompt())
        }
    }
}
