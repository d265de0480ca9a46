/*
 * Checks WhatsNewViewModel against a cleared settings store. The first model shows release 1.0.19
 * with three earlier ones and reports a first view, and marking it seen stores 10020. A second
 * model on the same store then no longer reports a first view. Every model is recorded so that
 * teardown can cancel its scope.
 */
package app.whatsnew

import androidx.test.core.app.ApplicationProvider
import app.catalog.ToggleWatchlistUseCase
import app.search.ObserveProfileUseCase
import app.search.UpdateSubscriptionUseCase
import app.settings2.UserSettingsRepository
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class WhatsNewViewModelTest {
    private val store = UserSettingsRepository(ApplicationProvider.getApplicationContext())
    private val repository = ToggleWatchlistUseCase(store)

    @Before fun setUp() {
        // An unconfined main dispatcher starts the models' collectors immediately.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        runBlocking { store.clearAll() }
    }

    /**
     * Holds each model a test builds, so that tearDown can stop it.
     */
    private val models = mutableListOf<androidx.lifecycle.ViewModel>()

    // The view models' collectors stop before the main dispatcher is reset, or they outlive the test.
    @After fun tearDown() {
        runBlocking { models.forEach { it.viewModelScope.coroutineContext.job.cancelAndJoin() } }
        Dispatchers.resetMain()
    }

    /**
     * Polls every 10 ms and fails after 5 seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun theNewestEarlierReleaseIsShownOnceThenMarkedSeen() = runBlocking {
        val first = WhatsNewViewModel(ObserveProfileUseCase(repository), UpdateSubscriptionUseCase(repository)).also { models += it }
        waitFor { first.uiState.value.current != null }
        assertEquals("1.0.19", first.uiState.value.current!!.versionName)
        // Earlier releases are listed newest first.
        assertEquals(listOf(10018, 10017, 10016), first.uiState.value.previous.map { it.versionCode })
        // isFirstView is awaited separately from current, so the test does not assume both arrive
        // together.
        waitFor { first.uiState.value.isFirstView }

        first.markSeen()
        // markSeen clears isFirstView before it returns, so no waiting is needed here.
        assertFalse(first.uiState.value.isFirstView)
        // The stored code is 10020, although the entry shown was 1.0.19.
        assertEquals(10020, repository.profile.first().lastSeenVersionCode)

        val again = WhatsNewViewModel(ObserveProfileUseCase(repository), UpdateSubscriptionUseCase(repository)).also { models += it }
        waitFor { again.uiState.value.current != null }
        // The new model reads the code just stored, so it does not report a first view.
        assertFalse(again.uiState.value.isFirstView)
    }
}
