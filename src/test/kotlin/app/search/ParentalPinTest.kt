/*
 * Drives the parental PIN through the use cases over the real settings store.
 * UpdateParentalSettingsUseCase stores the digest from digestPin, ParentalPinVerifier checks PINs
 * against that digest, and the parental flow reflects each write.
 */
package app.search

import androidx.test.core.app.ApplicationProvider
import app.catalog.ToggleWatchlistUseCase
import app.settings2.UserSettingsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParentalPinTest {

    @Test
    fun pinIsStoredHashedVerifiedAndClearedByABlankPin() = runBlocking {
        val repository = ToggleWatchlistUseCase(UserSettingsRepository(ApplicationProvider.getApplicationContext()))
        val verifier = ParentalPinVerifier(repository)

        UpdateParentalSettingsUseCase(repository)("1234")
        assertEquals(repository.digestPin("1234"), repository.parental.first().pinHash)
        assertTrue(verifier.verifyParentalPin("1234"))
        assertFalse(verifier.verifyParentalPin("0000"))

        // Kids mode is written through a different use case, yet it shows up in the same parental
        // flow.
        UpdateAppSettingsUseCase(repository).update { it.copy(kidsMode = true) }
        assertTrue(repository.parental.first().kidsMode)

        // A PIN of only whitespace clears the stored hash to null. With no hash set, the verifier
        // accepts any PIN, here 0000.
        UpdateParentalSettingsUseCase(repository)(" ")
        assertEquals(null, repository.parental.first().pinHash)
        assertTrue(verifier.verifyParentalPin("0000"))
    }
}
