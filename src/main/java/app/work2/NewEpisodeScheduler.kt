/*
 * Keeps one periodic new-episode check scheduled only while the notification settings allow it.
 * The settings passed in are used first, and stored settings are loaded when none are passed.
 */
package app.work2

import app.catalog.ToggleWatchlistUseCase as DataStoreHolder
import app.repository.SettingsRepository
import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.fentenex.cinema.data.notification.NewEpisodeWorker
import com.fentenex.cinema.domain.model.NotificationSettings
import java.util.concurrent.TimeUnit

class NewEpisodeScheduler(
    private val context: Context,
    private val settingsRepository: SettingsRepository
) {

    suspend fun scheduleNewEpisodeCheck(settings: NotificationSettings?) {
        // With null settings, the stored user settings are read through the repository cast to
        // DataStoreHolder.
        val currentSettings = settings ?: (settingsRepository as DataStoreHolder).dataStore.loadUserSettings().notifications

        // Turning new-episode notifications off, or an active vacation, cancels the work under the
        // same unique name.
        if (!currentSettings.newEpisodes || currentSettings.isVacationActive()) {
            WorkManager.getInstance(context).cancelUniqueWork("scena_new_episode_check")
            return
        }

        // Runs every 12 hours, and only while a network connection is available.
        val newEpisodeWork = PeriodicWorkRequestBuilder<NewEpisodeWorker>(
            repeatInterval = 12,
            repeatIntervalTimeUnit = TimeUnit.HOURS,
        ).setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        ).build()

        // UPDATE keeps one job under this name, updating it rather than adding a second.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "scena_new_episode_check",
            ExistingPeriodicWorkPolicy.UPDATE,
            newEpisodeWork
        )
    }

    suspend fun schedule(settings: NotificationSettings?) = scheduleNewEpisodeCheck(settings)
}
