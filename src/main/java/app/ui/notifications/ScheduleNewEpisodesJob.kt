/*
 * Runs the view model's new-episode scheduler once, passing null.
 */
package app.ui.notifications

object ScheduleNewEpisodesJob {
    @JvmStatic
    suspend fun run(viewModel: NotificationSettingsViewModel) {
        viewModel.newEpisodeScheduler.schedule(null)
    }
}
