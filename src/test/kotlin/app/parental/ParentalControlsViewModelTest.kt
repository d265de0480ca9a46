/*
 * Drives ParentalControlsViewModel through onEvent against a real settings store under
 * Robolectric, and checks both its uiState and what the repository holds. Every view model comes
 * from viewModel(), which wires all four use cases over one repository and records the instance so
 * tearDown can cancel its scope. The view model reads and writes the store asynchronously, so each
 * step polls with waitFor rather than asserting at once. setUp clears the store, so a test that
 * needs a PIN or settings writes them before it creates the view model.
 */
package app.parental

import androidx.test.core.app.ApplicationProvider
import app.catalog.ToggleWatchlistUseCase
import app.search.ParentalPinVerifier
import app.search.SettingsFlowProvider
import app.search.UpdateAppSettingsUseCase
import app.search.UpdateParentalSettingsUseCase
import app.settings2.UserSettingsRepository
import com.fentenex.cinema.domain.model.ContentRatingLimit
import com.fentenex.cinema.domain.model.ParentalSettings
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ParentalControlsViewModelTest {
    /**
     * One store for the whole test class, built on the Robolectric application context; the view
     * models and the assertions both read it through repository.
     */
    private val store = UserSettingsRepository(ApplicationProvider.getApplicationContext())
    private val repository = ToggleWatchlistUseCase(store)

    @Before fun setUp() {
        // An UnconfinedTestDispatcher as Main lets viewModelScope run in a JVM test, starting each
        // coroutine at once on the calling thread.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // The store persists within the process, so it is cleared first; otherwise a PIN saved by
        // one test would lock the next test's view model.
        runBlocking { store.clearAll() }
    }

    /**
     * Filled by viewModel() so that tearDown can reach every view model a test created.
     */
    private val models = mutableListOf<androidx.lifecycle.ViewModel>()

    // The view models' collectors stop before the main dispatcher is reset, or they outlive the test.
    @After fun tearDown() {
        // cancelAndJoin waits until each scope's job has finished, not just until it is cancelled.
        runBlocking { models.forEach { it.viewModelScope.coroutineContext.job.cancelAndJoin() } }
        Dispatchers.resetMain()
    }

    /**
     * All four use cases share the same repository, so the view model's writes are what the
     * assertions read back.
     */
    private fun viewModel() = ParentalControlsViewModel(
        SettingsFlowProvider(repository), UpdateAppSettingsUseCase(repository), UpdateParentalSettingsUseCase(repository), ParentalPinVerifier(repository),
    ).also { models += it }

    /**
     * Polls every 10 ms and fails with "timed out" after 5000 ms. It blocks the test thread, so
     * the condition must be met by work on other threads or by work already started.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun enablingAsksForANewPinTwiceAndTheRatingLimitIsStored() = runBlocking {
        val vm = viewModel()
        // The store was cleared before the test: without a PIN the view model is unlocked once it has
        // read the store (an event before that read would have its dialog closed by it).
        waitFor { vm.uiState.value.unlocked }
        vm.onEvent(SetEnabled(true))
        waitFor { vm.uiState.value.pinDialog == PinDialogMode.SET }
        vm.onEvent(PinEntered("1111"))
        waitFor { vm.uiState.value.pendingPin == "1111" }
        vm.onEvent(PinEntered("2222"))
        waitFor { vm.uiState.value.mismatch }
        // A mismatched confirmation stores nothing: the hash is still absent.
        assertNull(repository.parental.first().pinHash)

        // After the mismatch, the next PIN is taken as a new first entry, so two matching entries
        // complete the setup.
        vm.onEvent(PinEntered("4321"))
        vm.onEvent(PinEntered("4321"))
        waitFor { vm.uiState.value.pinDialog == null }
        // The dialog closes as the PIN is written: wait for the write.
        waitFor { runBlocking { repository.parental.first().pinHash } != null }
        // The store keeps the digest of the PIN, not the PIN itself, so the test compares against
        // digestPin.
        assertEquals(repository.digestPin("4321"), repository.parental.first().pinHash)
        assertEquals(com.fentenex.cinema.R.string.parental_pin_saved, vm.uiState.value.message)

        vm.onEvent(SetRatingLimit(ContentRatingLimit.PG13))
        waitFor { vm.uiState.value.settings.contentRatingLimit == ContentRatingLimit.PG13 }
        // The new limit shows in the UI state and is also persisted.
        assertEquals(ContentRatingLimit.PG13, repository.parental.first().contentRatingLimit)
    }

    @Test
    fun aProtectedScreenOpensLockedAndAWrongPinCannotRemoveThePin() = runBlocking {
        // Sets the PIN 9876 and turns on requirePinToChange before the view model exists, so the
        // screen must open locked with the UNLOCK dialog.
        UpdateParentalSettingsUseCase(repository)("9876")
        UpdateAppSettingsUseCase(repository).update { it.copy(enabled = true, requirePinToChange = true) }
        val vm = viewModel()
        waitFor { vm.uiState.value.pinDialog == PinDialogMode.UNLOCK }
        vm.onEvent(PinEntered("9876"))
        waitFor { vm.uiState.value.unlocked }

        // Removing the PIN needs the current PIN. A wrong one sets pinError, leaves the stored
        // hash unchanged and keeps the dialog open.
        vm.onEvent(RemovePinRequest)
        vm.onEvent(PinEntered("0000"))
        waitFor { vm.uiState.value.pinError }
        assertEquals(repository.digestPin("9876"), repository.parental.first().pinHash)
        assertFalse(vm.uiState.value.pinDialog == null)
    }

    @Test
    fun resetNeedsThePinAndThenRestoresEveryDefault() = runBlocking {
        UpdateParentalSettingsUseCase(repository)("2580")
        // requirePinToChange is false, so the screen opens unlocked. Waiting for kidsMode shows
        // that the view model has read these settings.
        UpdateAppSettingsUseCase(repository).update { it.copy(enabled = true, kidsMode = true, hideAdult = false, contentRatingLimit = ContentRatingLimit.PG13, requirePinToChange = false) }
        val vm = viewModel()
        waitFor { vm.uiState.value.settings.kidsMode }
        // Reset asks for the PIN even on an unlocked screen. The wrong entry leaves the PG13 limit
        // in place.
        vm.onEvent(ResetPinRequest)
        vm.onEvent(PinEntered("1111"))
        waitFor { vm.uiState.value.pinError }
        assertEquals(ContentRatingLimit.PG13, repository.parental.first().contentRatingLimit)

        vm.onEvent(PinEntered("2580"))
        waitFor { vm.uiState.value.pinDialog == null }
        // The right PIN replaces every parental field with a default-constructed ParentalSettings,
        // the PIN hash included.
        assertEquals(ParentalSettings(), repository.parental.first())
    }
}
