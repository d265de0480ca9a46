package app.repository

import app.backup2.SettingEntry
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The user's settings (DataStore `settings`), one flow and one update per section. */
interface SettingsRepository {
    val profile: Flow<ProfileSettings>
    val appearance: Flow<AppearanceSettings>
    val playback: Flow<PlaybackSettings>
    val audio: Flow<AudioSettings>
    val subtitles: Flow<SubtitleSettings>
    val notifications: Flow<NotificationSettings>
    val language: Flow<LanguageSettings>
    val network: Flow<NetworkSettings>
    val storage: Flow<StorageSettings>
    val parental: Flow<ParentalSettings>

    /** The same flows under the names some callers use. */
    val languageFlow: Flow<LanguageSettings> get() = language
    val parentalFlow: Flow<ParentalSettings> get() = parental
    val parentalSettings: Flow<ParentalSettings> get() = parental

    /** The content language and region in effect. */
    val locale: StateFlow<LocaleSetting>

    suspend fun loadUserSettings(): UserSettings

    /** Every stored setting as typed entries (backup export). */
    suspend fun getSettings(): List<SettingEntry>

    /** Replaces every stored setting with [entries] (backup import). */
    suspend fun saveSettings(entries: List<SettingEntry>)

    suspend fun resetProfile()

    suspend fun updateProfile(transform: (ProfileSettings) -> ProfileSettings)
    suspend fun updateAppearance(transform: (AppearanceSettings) -> AppearanceSettings)
    suspend fun updatePlayback(transform: (PlaybackSettings) -> PlaybackSettings)
    suspend fun updateAudio(transform: (AudioSettings) -> AudioSettings)
    suspend fun updateSubtitles(transform: (SubtitleSettings) -> SubtitleSettings)
    suspend fun updateNotifications(transform: (NotificationSettings) -> NotificationSettings)
    suspend fun updateLanguage(transform: (LanguageSettings) -> LanguageSettings)
    suspend fun updateNetwork(transform: (NetworkSettings) -> NetworkSettings)
    suspend fun updateStorage(transform: (StorageSettings) -> StorageSettings)
    suspend fun updateParental(transform: (ParentalSettings) -> ParentalSettings)
}

/** Content language (e.g. "pt-BR") and region (e.g. "BR"); followSystem when none is chosen. */
data class LocaleSetting(
    val language: String,
    val region: String,
    val followSystem: Boolean,
)
