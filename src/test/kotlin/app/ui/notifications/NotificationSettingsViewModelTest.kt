/*
 * Drives NotificationSettingsViewModel against a real settings store and WorkManager. It checks
 * that each submitted change reaches the stored notification settings, and that the unique
 * new-episode check work is first enqueued and later cancelled. Changes are applied
 * asynchronously, so every step polls with waitFor before it asserts.
 */
package app.ui.notifications

import app.library.releaseWorkManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.catalog.ToggleWatchlistUseCase
import app.download.DownloadNotifications
import app.search.PlaybackHolder
import app.search.UpdateMediaLanguageUseCase
import app.settings2.UserSettingsRepository
import app.work2.NewEpisodeScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val store = UserSettingsRepository(context)
    private val repository = ToggleWatchlistUseCase(store)

    @Before fun setUp() {
        // An unconfined main dispatcher lets viewModelScope work start at once on the test thread.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // A fresh WorkManager with the default configuration replaces any instance an earlier test
        // left, so the unique work starts out empty.
        androidx.work.impl.WorkManagerImpl.setDelegate(androidx.work.impl.WorkManagerImpl(context, Configuration.Builder().build()))
        // Clearing the store makes every run begin from default settings.
        runBlocking { store.clearAll() }
    }

    @After fun tearDown() {
        releaseWorkManager()
        Dispatchers.resetMain()
    }

    /**
     * Polls every 10 ms and fails with "timed out" once 5 seconds pass without the condition
     * holding.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * Reads the state of the first work under the unique name, or null when none has been
     * enqueued.
     */
    private fun checkState(): WorkInfo.State? =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork("scena_new_episode_check").get().firstOrNull()?.state

    @Test
    fun newEpisodesScheduleTheCheckAndAVacationCancelsIt() = runBlocking {
        val vm = NotificationSettingsViewModel(PlaybackHolder(repository), UpdateMediaLanguageUseCase(repository), DownloadNotifications(context), NewEpisodeScheduler(context, repository))
        vm.submitChange(MovieDetailRecomposeScope(false))
        waitFor { !vm.settings.value.settings.downloadFailed }
        // Reading the stored value as well shows that the change was persisted and is not only
        // held in the view model.
        assertEquals(false, repository.notifications.first().downloadFailed)

        vm.submitChange(ExportContinuation(true))
        waitFor { checkState() == WorkInfo.State.ENQUEUED }

        vm.submitChange(PlaybackErrorInfo(7))
        waitFor { vm.settings.value.settings.isVacationActive() }
        // Starting a vacation must cancel the check that the previous change enqueued.
        waitFor { checkState() == WorkInfo.State.CANCELLED }
        // The vacation end must lie more than six days (6 × 86,400,000 ms) after now.
        assertTrue(repository.notifications.first().vacationModeUntil > System.currentTimeMillis() + 6 * 86_400_000L)
    }
}
