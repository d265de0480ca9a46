/*
 * Holds the settings hub's screen state and its one-off effects. Five collectors started in init
 * each copy one source flow into its own field of SettingsUiState through MutableStateFlow.update,
 * so concurrent updates never overwrite another field. Edits arrive as a whole UserSettings in
 * onSettingsChange, which writes only the sections that differ; the repository's flows then carry
 * the stored values back into state. handleAction turns SettingsAction values into state changes,
 * repository calls, an update check or effects sent down a buffered channel.
 */
package app.ui.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.search.CompletedDownloadsQuery
import app.search.WatchlistCountSource
import app.usecase.ObserveStorageStatsUseCase
import com.fentenex.cinema.data.update.UpdateCoordinator
import com.fentenex.cinema.data.update.UpdateState
import com.fentenex.cinema.data.update.UpdateTrigger
import com.fentenex.cinema.domain.model.AppearanceSettings
import com.fentenex.cinema.domain.model.AudioSettings
import com.fentenex.cinema.domain.model.LanguageSettings
import com.fentenex.cinema.domain.model.NetworkSettings
import com.fentenex.cinema.domain.model.NotificationSettings
import com.fentenex.cinema.domain.model.ParentalSettings
import com.fentenex.cinema.domain.model.PlaybackSettings
import com.fentenex.cinema.domain.model.ProfileSettings
import com.fentenex.cinema.domain.model.StorageInfo
import com.fentenex.cinema.domain.model.StorageSettings
import com.fentenex.cinema.domain.model.SubtitleSettings
import com.fentenex.cinema.domain.model.UserSettings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Performs the reset of all settings (name and avatar are kept). */
data object ResetSettingsRequest : SettingsAction

/** Asks the update coordinator for a manual check. */
data object CheckForUpdatesRequest : SettingsAction

/** The parental row was tapped (ActionDispatcher kind 3): the parental controls open. */
data object EpisodeSelection : SettingsAction

/** ActionDispatcher kind 2; the hub has no prompt of its own to close (the parental screen asks for its PIN). */
data object EpisodeRequest : SettingsAction

/** A PIN typed for the parental row (SettingsActionLambda case 0); the parental screen checks its PIN itself. */
data class PinEntered(val pin: String) : SettingsAction

/** One-off effects of the hub, handled by NavigationEventCollector. */
sealed interface SettingsEffect

/** Opens the parental controls. */
data object ParentalLock : SettingsEffect

/** A one-off message (ShowMessageEvent: "settings reset"). */
interface ErrorCategory : SettingsEffect

/** The message effect under the name NavigationEventCollector matches. */
typealias ExportContinuation = ErrorCategory

/**
 * The Settings hub: the user's settings (row values), storage, downloads and watchlist counts, the
 * update state, the reset dialog and the installed version.
 */
data class SettingsUiState(
    val settings: UserSettings = UserSettings(),
    val storageInfo: StorageInfo = StorageInfo.Empty,
    val downloadCount: Int = 0,
    val watchlistCount: Int = 0,
    val showResetDialog: Boolean = false,
    val updateState: UpdateState? = null,
    val versionName: String = "",
    val versionCode: Long = 0L,
)

class SettingsViewModel(
    private val settingsRepository: SettingsRepository,
    private val updates: UpdateCoordinator,
    observeStorage: ObserveStorageStatsUseCase,
    completedDownloads: CompletedDownloadsQuery,
    watchlistCount: WatchlistCountSource,
) : ViewModel() {
    /**
     * Version name and code are read once, at construction. Every other field keeps its default
     * until its collector's first value arrives.
     */
    internal val mutableState = MutableStateFlow(
        SettingsUiState(versionName = updates.installedVersionName(), versionCode = updates.installedVersionCode())
    )
    val state: StateFlow<SettingsUiState> = mutableState.asStateFlow()

    /**
     * BUFFERED lets send queue effects while nothing collects. receiveAsFlow delivers each effect
     * to a single collector, so two collectors would split the effects between them.
     */
    private val effectChannel = Channel<SettingsEffect>(Channel.BUFFERED)
    val effects: Flow<SettingsEffect> = effectChannel.receiveAsFlow()

    init {
        viewModelScope.launch { userSettings().collect { value -> mutableState.update { it.copy(settings = value) } } }
        viewModelScope.launch { observeStorage().collect { value -> mutableState.update { it.copy(storageInfo = value) } } }
        // Only the count of downloads is kept, not the list itself.
        viewModelScope.launch { completedDownloads().collect { value -> mutableState.update { it.copy(downloadCount = value.size) } } }
        viewModelScope.launch { watchlistCount.watchlistCount().collect { value -> mutableState.update { it.copy(watchlistCount = value) } } }
        // updateState stays null until the coordinator's state first emits.
        viewModelScope.launch { updates.state.collect { value -> mutableState.update { it.copy(updateState = value) } } }
    }

    /** Every section's stored settings as one UserSettings. */
    private fun userSettings(): Flow<UserSettings> = with(settingsRepository) {
        // Values are taken by index and cast, so this list's order must match the order of
        // UserSettings' constructor parameters; any other order throws ClassCastException. combine
        // first emits once all ten flows have emitted, and again whenever any one of them changes.
        combine(listOf(appearance, network, playback, notifications, storage, subtitles, audio, parental, language, profile)) { s ->
            UserSettings(
                s[0] as AppearanceSettings, s[1] as NetworkSettings, s[2] as PlaybackSettings, s[3] as NotificationSettings,
                s[4] as StorageSettings, s[5] as SubtitleSettings, s[6] as AudioSettings, s[7] as ParentalSettings,
                s[8] as LanguageSettings, s[9] as ProfileSettings,
            )
        }
    }

    /** Stores the sections the hub edits in place (playback, subtitles, audio and appearance). */
    fun onSettingsChange(settings: UserSettings) {
        viewModelScope.launch {
            // The comparison uses the state at the moment the coroutine runs. For example,
            // toggling autoplay changes only playback, so only updatePlayback is called. Profile,
            // language, network and the other sections are never written here.
            val current = mutableState.value.settings
            if (settings.playback != current.playback) settingsRepository.updatePlayback { settings.playback }
            if (settings.subtitles != current.subtitles) settingsRepository.updateSubtitles { settings.subtitles }
            if (settings.audio != current.audio) settingsRepository.updateAudio { settings.audio }
            if (settings.appearance != current.appearance) settingsRepository.updateAppearance { settings.appearance }
        }
    }

    fun handleAction(action: SettingsAction) {
        when (action) {
            is ShowResetDialogAction -> mutableState.update { it.copy(showResetDialog = action.show) }
            // The dialog closes and the message is sent only after resetProfile returns; if it
            // throws, the coroutine ends before either step.
            ResetSettingsRequest -> viewModelScope.launch {
                settingsRepository.resetProfile()
                mutableState.update { it.copy(showResetDialog = false) }
                effectChannel.send(ShowMessageEvent())
            }
            // Called directly, outside any coroutine.
            CheckForUpdatesRequest -> updates.check(UpdateTrigger.MANUAL)
            EpisodeSelection -> viewModelScope.launch { effectChannel.send(ParentalLock) }
            // These actions change nothing here, and neither does any action not listed above.
            EpisodeRequest, is PinEntered -> Unit
            else -> Unit
        }
    }
}
