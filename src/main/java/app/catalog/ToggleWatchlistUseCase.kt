/*
 * Serves the user settings held in a UserSettingsRepository as one deduplicated flow per settings
 * section, and writes changes back by replacing a single section through the store's
 * updateSettings. The language section also feeds an eagerly started locale StateFlow. That flow
 * and the start-up collectors run in one IO scope owned by the instance. resetProfile wipes every
 * stored preference but carries the display name and avatar index across. digestPin is a
 * standalone helper that shares no state with the rest.
 */
package app.catalog

import app.backup2.SettingEntry
import app.settings2.edit
import app.settings2.UserSettingsRepository
import app.repository.LocaleSetting
import app.repository.SettingsRepository
import com.fentenex.cinema.domain.model.AppearanceSettings
import com.fentenex.cinema.domain.model.AudioSettings
import com.fentenex.cinema.domain.model.LanguageSettings
import com.fentenex.cinema.domain.model.NetworkSettings
import com.fentenex.cinema.domain.model.NotificationSettings
import com.fentenex.cinema.domain.model.ParentalSettings
import com.fentenex.cinema.domain.model.PlaybackSettings
import com.fentenex.cinema.domain.model.ProfileSettings
import com.fentenex.cinema.domain.model.StorageSettings
import com.fentenex.cinema.domain.model.SubtitleSettings
import com.fentenex.cinema.domain.model.UserSettings
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ToggleWatchlistUseCase(val dataStore: UserSettingsRepository) : SettingsRepository, SettingsObserver {

    /**
     * Owned by this instance and shared by the locale stateIn and the init launches; the
     * SupervisorJob keeps one failing child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Hashes the pin with the fixed "scena:" prefix using SHA-256 and renders each byte as two
     * lowercase hex digits. The result is always 64 characters, and the same pin always gives the
     * same string.
     */
    fun digestPin(pin: String): String {
        val full = MessageDigest.getInstance("SHA-256")
            .digest("scena:$pin".toByteArray())
            .joinToString("") { "%02x".format(it) }
        return full
    }

    /**
     * Consecutive equal snapshots are dropped here, so every section flow below starts from
     * distinct emissions only.
     */
    val settings = dataStore.settingsFlow.distinctUntilChanged()

    /**
     * Each section flow emits only when its own section differs from the previous one, so an edit
     * to, say, playback does not re-emit profile.
     */
    override val profile = settings.map { it.profile }.distinctUntilChanged()

    override val appearance = settings.map { it.appearance }.distinctUntilChanged()

    override val playback = settings.map { it.playback }.distinctUntilChanged()

    override val audio = settings.map { it.audio }.distinctUntilChanged()

    override val subtitles = settings.map { it.subtitles }.distinctUntilChanged()

    override val notifications = settings.map { it.notifications }.distinctUntilChanged()

    override val language = settings.map { it.language }.distinctUntilChanged()

    override val network = settings.map { it.network }.distinctUntilChanged()

    override val storage = settings.map { it.storage }.distinctUntilChanged()

    override val parental = settings.map { it.parental }.distinctUntilChanged()

    /**
     * Eagerly starts collecting as soon as the instance is built. Until the first settings arrive,
     * readers see en-US, US and followSystem true.
     */
    override val locale = language.map { it.toLocaleSetting() }
        .stateIn(scope, SharingStarted.Eagerly, LocaleSetting("en-US", "US", true))

    init {
        // Keeps the appearance flow collected for the lifetime of the scope.
        appearance.onEach { }.launchIn(scope)
        scope.launch(Dispatchers.IO) {
            // One-time read of the stored settings on start-up.
            loadUserSettings()
        }
    }

    override suspend fun resetProfile() {
        val current = dataStore.loadUserSettings().profile
        // This clears every stored preference, not only the profile. That is why the profile was
        // read into current first.
        dataStore.dataStore.edit { prefs ->
            prefs.clear()
        }
        // After the clear, only displayName and avatarIndex are restored from the snapshot. Every
        // other field comes from what the store produces for empty preferences.
        dataStore.updateSettings { userSettings ->
            userSettings.copy(
                profile = userSettings.profile.copy(displayName = current.displayName, avatarIndex = current.avatarIndex)
            )
        }
    }

    override suspend fun loadUserSettings(): UserSettings = dataStore.loadUserSettings()

    override suspend fun getSettings(): List<SettingEntry> = dataStore.exportSettings()

    override suspend fun saveSettings(entries: List<SettingEntry>) = dataStore.importSettings(entries)

    /**
     * Each update method follows the same pattern. The transform gets the current section, and its
     * result replaces only that section inside one updateSettings call, leaving all other sections
     * as they were.
     */
    override suspend fun updateProfile(transform: (ProfileSettings) -> ProfileSettings) {
        dataStore.updateSettings { userSettings -> userSettings.copy(profile = transform(userSettings.profile)) }
    }

    override suspend fun updateAppearance(transform: (AppearanceSettings) -> AppearanceSettings) {
        dataStore.updateSettings { userSettings -> userSettings.copy(appearance = transform(userSettings.appearance)) }
    }

    override suspend fun updatePlayback(transform: (PlaybackSettings) -> PlaybackSettings) {
        dataStore.updateSettings { userSettings -> userSettings.copy(playback = transform(userSettings.playback)) }
    }

    override suspend fun updateAudio(transform: (AudioSettings) -> AudioSettings) {
        dataStore.updateSettings { userSettings -> userSettings.copy(audio = transform(userSettings.audio)) }
    }

    override suspend fun updateSubtitles(transform: (SubtitleSettings) -> SubtitleSettings) {
        dataStore.updateSettings { userSettings -> userSettings.copy(subtitles = transform(userSettings.subtitles)) }
    }

    override suspend fun updateNotifications(transform: (NotificationSettings) -> NotificationSettings) {
        dataStore.updateSettings { userSettings -> userSettings.copy(notifications = transform(userSettings.notifications)) }
    }

    override suspend fun updateLanguage(transform: (LanguageSettings) -> LanguageSettings) {
        dataStore.updateSettings { userSettings -> userSettings.copy(language = transform(userSettings.language)) }
    }

    override suspend fun updateNetwork(transform: (NetworkSettings) -> NetworkSettings) {
        dataStore.updateSettings { userSettings -> userSettings.copy(network = transform(userSettings.network)) }
    }

    override suspend fun updateStorage(transform: (StorageSettings) -> StorageSettings) {
        dataStore.updateSettings { userSettings -> userSettings.copy(storage = transform(userSettings.storage)) }
    }

    override suspend fun updateParental(transform: (ParentalSettings) -> ParentalSettings) {
        dataStore.updateSettings { userSettings -> userSettings.copy(parental = transform(userSettings.parental)) }
    }

    /**
     * A blank contentLanguage means following the system, with en-US/US as fallbacks. If
     * contentLanguage is "pt-BR" and region is blank, the result is pt-BR, BR, false. If
     * contentLanguage is "fr" and region is blank, there is no hyphen, so region falls back to
     * "US".
     */
    private fun LanguageSettings.toLocaleSetting(): LocaleSetting =
        LocaleSetting(
            language = contentLanguage.ifBlank { "en-US" },
            region = region.ifBlank { contentLanguage.takeIf { contentLanguage.contains("-") }?.substringAfter("-") ?: "US" },
            followSystem = contentLanguage.isBlank()
        )
}
