/*
 * Tests LockViewModel on its own, with no UI, over the real settings storage: the PIN length rule,
 * hashed storage, the biometric flag, turning the lock off, and loading a stored PIN. The main
 * dispatcher is an UnconfinedTestDispatcher, so viewModelScope work starts at once. The polling
 * waitFor covers the state changes that still arrive later. Every view model is recorded so
 * tearDown can cancel its scope before the main dispatcher is reset.
 */
package app.lock

import androidx.test.core.app.ApplicationProvider
import app.catalog.ToggleWatchlistUseCase
import app.search.GetExtra
import app.search.ObserveSubtitleSettingsUseCase
import app.search.SetExtraUseCase
import app.settings2.UserSettingsRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class LockViewModelTest {
    /**
     * The store outlives a test in this process, so setUp clears it before each test.
     */
    private val store = UserSettingsRepository(ApplicationProvider.getApplicationContext())
    private val repository = ToggleWatchlistUseCase(store)
    private val getExtra = GetExtra(repository)

    @Before fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        runBlocking { store.clearAll() }
    }

    private val models = mutableListOf<androidx.lifecycle.ViewModel>()

    // The view models' collectors stop before the main dispatcher is reset, or they outlive the test.
    @After fun tearDown() {
        runBlocking { models.forEach { it.viewModelScope.coroutineContext.job.cancelAndJoin() } }
        Dispatchers.resetMain()
    }

    /**
     * Polls in real time every 10 ms for up to 5 seconds, because the state changes after work the
     * test does not drive itself.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun aShortPinIsRefusedAndALongerOneIsStoredHashedThenTheSwitchClearsItWithBiometric() = runBlocking {
        val viewModel = LockViewModel(getExtra, SetExtraUseCase(repository), ObserveSubtitleSettingsUseCase(repository)).also { models += it }
        viewModel.onEvent(ToggleLockEvent)
        waitFor { viewModel.state.value.showPinDialog }

        // A three-digit PIN must set pinError and store nothing, while the four-digit "2468" below
        // is accepted.
        viewModel.onEvent(PinSubmitted("123"))
        waitFor { viewModel.state.value.pinError }
        assertNull(getExtra())

        viewModel.onEvent(PinSubmitted("2468"))
        waitFor { viewModel.state.value.hasPin }
        // What is stored equals digestPin of the PIN, never the PIN itself.
        assertEquals(repository.digestPin("2468"), getExtra())

        // With a PIN set, enabling biometric stores the string "true" under app_lock_biometric.
        viewModel.onEvent(SetBiometricEvent(true))
        waitFor { viewModel.state.value.biometricEnabled }
        assertEquals("true", getExtra.read("app_lock_biometric"))

        // Toggling the lock while a PIN is set turns it off, and both the PIN and the biometric
        // flag are removed.
        viewModel.onEvent(ToggleLockEvent)
        waitFor { !viewModel.state.value.hasPin }
        assertNull(getExtra())
        assertNull(getExtra.read("app_lock_biometric"))
    }

    @Test
    fun biometricIsNotStoredWithoutAPinAndAStoredPinIsLoaded() = runBlocking {
        val empty = LockViewModel(getExtra, SetExtraUseCase(repository), ObserveSubtitleSettingsUseCase(repository)).also { models += it }
        // With no PIN stored, enabling biometric must write nothing. There is no state to wait on,
        // so a fixed 100 ms sleep gives any write time to land before the null check.
        empty.onEvent(SetBiometricEvent(true))
        Thread.sleep(100)
        assertNull(getExtra.read("app_lock_biometric"))

        // The digest is written before the second model is built, so that model must read it while
        // loading and report lockEnabled together with hasPin.
        store.setString("app_lock_pin", repository.digestPin("1357"))
        val loaded = LockViewModel(getExtra, SetExtraUseCase(repository), ObserveSubtitleSettingsUseCase(repository)).also { models += it }
        waitFor { loaded.state.value.hasPin }
        assertTrue(loaded.state.value.lockEnabled)
    }
}
