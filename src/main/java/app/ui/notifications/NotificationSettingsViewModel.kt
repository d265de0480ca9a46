package app.ui.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fentenex.cinema.domain.model.NotificationSettings

import app.search.PlaybackHolder
import app.search.UpdateMediaLanguageUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import app.download.DownloadNotifications

import app.work2.NewEpisodeScheduler

/**
 * Holds the state of the notification settings screen.
 *
 * On creation it creates the notification channels, starts collecting [observeNotifications]
 * and runs [newEpisodeScheduler] once. Settings changes are applied through [submitChange].
 */
class NotificationSettingsViewModel(
    observeNotifications: PlaybackHolder,
    val updateNotifications: UpdateMediaLanguageUseCase,
    val notificationManager: DownloadNotifications,
    val newEpisodeScheduler: NewEpisodeScheduler,
) : ViewModel() {
    // -- UI state -------------------------------------------------------------
    val settingsState = MutableStateFlow(
        NotificationSettingsUiState(
            settings = NotificationSettings(),
            permissionGranted = notificationManager.canPostNotifications(),
        )
    )
    /**
     * Read-only view of settingsState; writes go through submitChange or the jobs.
     */
    val settings: StateFlow<NotificationSettingsUiState> = settingsState.asStateFlow()

    init {
        // Channels are created before any collection or scheduling starts.
        notificationManager.createChannels()

        // Collection is tied to viewModelScope and stops when the view model is cleared.
        viewModelScope.launch { ObserveNotificationsJob.run(observeNotifications, this@NotificationSettingsViewModel) }

        // Initial schedule on startup
        viewModelScope.launch { ScheduleNewEpisodesJob.run(this@NotificationSettingsViewModel) }
    }

    // -- Settings mutation -----------------------------------------------------

    /**
     * Applies [change] in the view model's scope.
     */
    fun submitChange(change: SettingsChange) {
        // Each change runs in its own coroutine, so rapid submissions are not ordered against each
        // other by this method.
        viewModelScope.launch { ApplySettingsChangeJob.run(change, this@NotificationSettingsViewModel) }
    }
}
