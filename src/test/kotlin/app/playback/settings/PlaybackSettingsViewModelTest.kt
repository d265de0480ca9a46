/*
 * Drives PlayerViewModel with handleIntent against a real settings store and waits on its state
 * flow, so that each change is seen both in state and in storage. A second test checks the labels
 * produced for the fixed list of speed options. Main is swapped for an UnconfinedTestDispatcher
 * around each test, and the first test cancels the view model's scope itself before tearDown
 * resets Main.
 */
package app.playback.settings

import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.catalog.ToggleWatchlistUseCase
import app.search.RatingHolder
import app.search.UpdatePlaybackSettingsUseCase
import app.settings2.UserSettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PlaybackSettingsViewModelTest {
    /**
     * viewModelScope runs on Main, which a JVM test has to supply.
     */
    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After fun tearDown() = Dispatchers.resetMain()

    @Test
    fun speedIsStoredAndComesBackWhileTheSheetCloses() = runBlocking {
        val store = UserSettingsRepository(ApplicationProvider.getApplicationContext())
        val repo = ToggleWatchlistUseCase(store)
        val vm = PlayerViewModel(RatingHolder(repo), UpdatePlaybackSettingsUseCase(repo))
        vm.handleIntent(ShowSpeedSheet(true))
        vm.handleIntent(SetDefaultSpeed(1.5f))
        // first suspends until one state matches, and withTimeout fails the test after 5 s.
        // Choosing a speed sets it and also closes the sheet opened just before.
        withTimeout(5000) { vm.state.first { it.settings.defaultSpeed == 1.5f && !it.showSpeedSheet } }
        vm.handleIntent(SetAutoplayNext(false))
        withTimeout(5000) { vm.state.first { !it.settings.autoplayNextEpisode } }
        // Reads the store directly, so the values must have been persisted, not only held in
        // state.
        val stored = store.loadUserSettings().playback
        assertEquals(1.5f, stored.defaultSpeed)
        assertFalse(stored.autoplayNextEpisode)
        // stop the view model's collectors before the main dispatcher is reset
        vm.viewModelScope.coroutineContext.job.cancelAndJoin()
    }

    @Test
    fun speedLabelsDropTrailingZeros() {
        // Whole numbers lose their fraction: 1.0 becomes "1x" and 2.0 "2x", while 0.75 keeps both
        // digits.
        assertEquals(listOf("0.5x", "0.75x", "1x", "1.25x", "1.5x", "1.75x", "2x"), speedOptions.map(::speedLabel))
    }
}
