/*
 * Checks the app-lock PIN round trip on the real settings store. A hash written raw under the
 * app_lock_pin key comes back from GetExtra, which gives null before anything is stored. Hashing
 * the same PIN twice gives the same value and a different PIN gives a different one, so comparing
 * hashes tells PINs apart.
 */
package app.search

import androidx.test.core.app.ApplicationProvider
import app.catalog.ToggleWatchlistUseCase
import app.settings2.UserSettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLockPinTest {

    @Test
    fun storedPinHashIsReadBackAndMatchesOnlyTheSamePin() = runBlocking {
        val store = UserSettingsRepository(ApplicationProvider.getApplicationContext())
        val repository = ToggleWatchlistUseCase(store)
        val getExtra = GetExtra(repository)
        val hashPin = ObserveSubtitleSettingsUseCase(repository)
        assertNull(getExtra())

        store.setString("app_lock_pin", hashPin("4321"))
        assertEquals(hashPin("4321"), getExtra())
        assertNotEquals(hashPin("1234"), getExtra())
    }
}
