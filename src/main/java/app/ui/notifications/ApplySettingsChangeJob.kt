/*
 * Applies one settings change from the screen to the stored notification settings. Each on/off
 * change goes to updateMediaLanguage as a SettingsFieldUpdater whose index picks the field, and
 * the mute duration becomes a MutedUntilUpdater timestamp. The new-episode and mute changes then
 * rerun the scheduler, and FinishWorking only refreshes the permission flag.
 */
package app.ui.notifications

import kotlinx.coroutines.flow.update

import java.util.concurrent.TimeUnit

object ApplySettingsChangeJob {
    @JvmStatic
    suspend fun run(change: SettingsChange, viewModel: NotificationSettingsViewModel) {
        // Each index must match its branch's subtype, because SettingsFieldUpdater casts the
        // change by index; PinSubmitted's 5 reaches its else branch.
        when (change) {
            is BackupPayload -> viewModel.updateNotifications.updateMediaLanguage(
                SettingsFieldUpdater(change, 0)
            )

            is MovieDetailContentAction -> viewModel.updateNotifications.updateMediaLanguage(
                SettingsFieldUpdater(change, 1)
            )

            is MovieDetailRecomposeScope -> viewModel.updateNotifications.updateMediaLanguage(
                SettingsFieldUpdater(change, 2)
            )

            is ExportContinuation -> {
                viewModel.updateNotifications.updateMediaLanguage(
                    SettingsFieldUpdater(change, 3)
                )
                // Re-schedule after this change
                viewModel.newEpisodeScheduler.schedule(null)
            }

            is ErrorCategory -> viewModel.updateNotifications.updateMediaLanguage(
                SettingsFieldUpdater(change, 4)
            )

            is PinSubmitted -> viewModel.updateNotifications.updateMediaLanguage(
                SettingsFieldUpdater(change, 5)
            )

            is PlaybackErrorInfo -> {
                // Zero or negative days clears the mute as 0L; otherwise it is an absolute epoch
                // time, e.g. days = 3 adds 259,200,000 ms to now.
                val mutedUntil = change.days.let { days ->
                    if (days <= 0) 0L
                    else System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days.toLong())
                }
                viewModel.updateNotifications.updateMediaLanguage(MutedUntilUpdater(mutedUntil))
                // Re-schedule after this change
                viewModel.newEpisodeScheduler.schedule(null)
            }

            // The stored settings stay as they are.
            FinishWorking -> {
                viewModel.settingsState.update { state ->
                    state.copy(permissionGranted = viewModel.notificationManager.canPostNotifications())
                }
            }
        }
    }
}
