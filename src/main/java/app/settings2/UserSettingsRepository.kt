package app.settings2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import backup.SettingEntry
import com.fentenex.cinema.domain.model.AccentColor
import com.fentenex.cinema.domain.model.AppTheme
import com.fentenex.cinema.domain.model.AppearanceSettings
import com.fentenex.cinema.domain.model.AudioChannels
import com.fentenex.cinema.domain.model.AudioSettings
import com.fentenex.cinema.domain.model.ContentRatingLimit
import com.fentenex.cinema.domain.model.ImageQualitySetting
import com.fentenex.cinema.domain.model.LanguageSettings
import com.fentenex.cinema.domain.model.NetworkSettings
import com.fentenex.cinema.domain.model.NotificationSettings
import com.fentenex.cinema.domain.model.ParentalSettings
import com.fentenex.cinema.domain.model.PlaybackSettings
import com.fentenex.cinema.domain.model.PosterDensity
import com.fentenex.cinema.domain.model.ProfileSettings
import com.fentenex.cinema.domain.model.StorageLocation
import com.fentenex.cinema.domain.model.StorageSettings
import com.fentenex.cinema.domain.model.SubtitleBackground
import com.fentenex.cinema.domain.model.SubtitleColor
import com.fentenex.cinema.domain.model.SubtitleEdge
import com.fentenex.cinema.domain.model.SubtitleSettings
import com.fentenex.cinema.domain.model.SubtitleSize
import com.fentenex.cinema.domain.model.UserSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import prefs.PreferenceKeyFactory

class UserSettingsRepository(val context: Context) {

    /**
     * Resolved through the Context extension, so every repository on the same Context shares one
     * store.
     */
    val dataStore: DataStore<Preferences>
        get() = context.settingsDataStore

    // Falls back to empty preferences when reading the store fails
    val preferencesFlow: Flow<Preferences> = dataStore.data.catch { emit(emptyPreferences()) }

    /**
     * Emits a full UserSettings on every store change, with defaults filled in for any missing
     * key.
     */
    val settingsFlow: Flow<UserSettings> = preferencesFlow.map { it.toUserSettings() }

    suspend fun loadUserSettings(): UserSettings {
        // Takes one snapshot; a store read failure yields all defaults instead of throwing.
        val preferences = preferencesFlow.first()
        return preferences.toUserSettings()
    }

    /**
     * All changes made inside block are applied together in one DataStore transaction; if block
     * throws, nothing is written.
     */
    suspend fun updateSettings(block: MutablePreferences.() -> Unit) {
        dataStore.edit { it.block() }
    }

    /**
     * Reads the raw store rather than preferencesFlow, so a read failure propagates here instead
     * of exporting an empty list.
     */
    suspend fun exportSettings(): Any {
        val preferences = dataStore.data.first()
        val all = preferences.asMap()
        val entries = ArrayList<SettingEntry>()
        for ((key, value) in all) {
            // Each value is tagged with its stored type so an importer can rebuild the right key
            // kind; any other value type is dropped from the export.
            val item = when (value) {
                is String -> SettingEntry(key.name, "string", value)
                is Boolean -> SettingEntry(key.name, "bool", value.toString())
                is Int -> SettingEntry(key.name, "int", value.toString())
                is Long -> SettingEntry(key.name, "long", value.toString())
                is Float -> SettingEntry(key.name, "float", value.toString())
                // Set members are joined with the unit separator character
                is Set<*> -> SettingEntry(key.name, "set", value.joinToString("\u001f"))
                else -> null
            }
            // Entry order follows the map iteration order of the stored preferences, not any fixed
            // key order.
            if (item != null) entries.add(item)
        }
        return entries
    }

    /**
     * Reads the raw store, so read errors propagate; returns null when the key is absent.
     */
    suspend fun readSetting(key: String): Any? {
        val preferences = dataStore.data.first()
        // The lookup key is built only from the name, so the value comes back as whatever type was
        // stored under it.
        return preferences[PreferenceKeyFactory.keyOf<kotlin.Any?>(key)]
    }

    /**
     * Every missing key maps to a fixed default, so an empty store yields a complete default
     * UserSettings.
     */
    private fun Preferences.toUserSettings(): UserSettings {
        return UserSettings(
            appearance = AppearanceSettings(
                theme = readEnum(SettingsKeys.appearanceTheme, AppTheme.DEEP_BLACK),
                accent = readEnum(SettingsKeys.appearanceAccent, AccentColor.CRIMSON),
                posterDensity = readEnum(SettingsKeys.appearancePosterDensity, PosterDensity.REGULAR),
                animations = this[SettingsKeys.appearanceAnimations] ?: true,
                heroAutoscroll = this[SettingsKeys.appearanceHeroAutoscroll] ?: true,
                showTitles = this[SettingsKeys.appearanceShowTitles] ?: false,
                showRatings = this[SettingsKeys.appearanceShowRatings] ?: true
            ),
            network = NetworkSettings(
                wifiOnlyDownloads = this[SettingsKeys.networkWifiOnlyDownloads] ?: true,
                wifiOnlyStreaming = this[SettingsKeys.networkWifiOnlyStreaming] ?: false,
                dataSaver = this[SettingsKeys.networkDataSaver] ?: false,
                imageQuality = readEnum(SettingsKeys.networkImageQuality, ImageQualitySetting.HIGH),
                preloadImages = this[SettingsKeys.networkPreloadImages] ?: true,
                maxParallelDownloads = this[SettingsKeys.networkMaxParallel] ?: 2
            ),
            playback = PlaybackSettings(
                autoplayNext = this[SettingsKeys.playbackAutoplayNext] ?: true,
                autoplayTrailers = this[SettingsKeys.playbackAutoplayTrailers] ?: false,
                resumePlayback = this[SettingsKeys.playbackResume] ?: true,
                defaultSpeed = this[SettingsKeys.playbackDefaultSpeed] ?: 1f,
                seekIncrementSeconds = this[SettingsKeys.playbackSeekIncrement] ?: 10,
                gestureControls = this[SettingsKeys.playbackGestures] ?: true,
                pictureInPicture = this[SettingsKeys.playbackPip] ?: true,
                forceLandscape = this[SettingsKeys.playbackForceLandscape] ?: false,
                backgroundAudio = this[SettingsKeys.playbackBackgroundAudio] ?: false,
                autoSkipIntro = this[SettingsKeys.playbackSkipIntro] ?: true,
                nextEpisodeCountdown = this[SettingsKeys.playbackNextCountdown] ?: 10,
                hardwareDecoding = this[SettingsKeys.playbackHardwareDecoding] ?: true,
                tunneling = this[SettingsKeys.playbackTunneling] ?: false
            ),
            notifications = NotificationSettings(
                downloadProgress = this[SettingsKeys.notifyProgress] ?: true,
                downloadComplete = this[SettingsKeys.notifyComplete] ?: true,
                downloadFailed = this[SettingsKeys.notifyFailed] ?: true,
                newEpisodes = this[SettingsKeys.notifyEpisodes] ?: false,
                recommendations = this[SettingsKeys.notifyRecommendations] ?: false,
                vibration = this[SettingsKeys.notifyVibrate] ?: true,
                vacationModeUntil = this[SettingsKeys.notifyVacationUntil] ?: 0L
            ),
            storage = StorageSettings(
                location = readEnum(SettingsKeys.storageLocation, StorageLocation.INTERNAL),
                maxCacheBytes = this[SettingsKeys.storageMaxBytes] ?: 0L,
                autoDeleteWatched = this[SettingsKeys.storageAutoDelete] ?: false
            ),
            subtitle = SubtitleSettings(
                enabled = this[SettingsKeys.subEnabled] ?: false,
                language = this[SettingsKeys.subLanguage] ?: "en",
                size = readEnum(SettingsKeys.subSize, SubtitleSize.MEDIUM),
                color = readEnum(SettingsKeys.subColor, SubtitleColor.WHITE),
                background = readEnum(SettingsKeys.subBackground, SubtitleBackground.DIM),
                edge = readEnum(SettingsKeys.subEdge, SubtitleEdge.SHADOW),
                bold = this[SettingsKeys.subBold] ?: false,
                verticalPosition = this[SettingsKeys.subVerticalPosition] ?: 0.08f
            ),
            audio = AudioSettings(
                preferredLanguage = this[SettingsKeys.audioLanguage] ?: "en",
                preferOriginal = this[SettingsKeys.audioPreferOriginal] ?: true,
                channels = readEnum(SettingsKeys.audioChannels, AudioChannels.AUTO),
                voiceBoost = this[SettingsKeys.audioBoost] ?: false,
                normalize = this[SettingsKeys.audioNormalize] ?: false,
                skipSilence = this[SettingsKeys.audioSkipSilence] ?: false,
                audioFocus = this[SettingsKeys.audioFocus] ?: true
            ),
            parental = ParentalSettings(
                enabled = this[SettingsKeys.parentalEnabled] ?: false,
                hideAdult = this[SettingsKeys.parentalHideAdult] ?: true,
                contentRatingLimit = readEnum(SettingsKeys.parentalRating, ContentRatingLimit.ANY),
                pinHash = this[SettingsKeys.parentalPin],
                kidsMode = this[SettingsKeys.parentalKids] ?: false,
                requirePinToChange = this[SettingsKeys.parentalRequirePin] ?: true
            ),
            language = LanguageSettings(
                contentLanguage = this[SettingsKeys.langContent] ?: "en-US",
                region = this[SettingsKeys.langRegion] ?: "US",
                fallbackToEnglish = this[SettingsKeys.langFallback] ?: true
            ),
            profile = ProfileSettings(
                profileName = this[SettingsKeys.profileName] ?: "",
                avatarId = this[SettingsKeys.profileAvatar] ?: 0,
                onboardingGenres = this[SettingsKeys.profileGenres]?.split(",")?.mapNotNull { it.toIntOrNull() } ?: emptyList(),
                firstLaunchTime = this[SettingsKeys.profileFirstLaunch] ?: 0L,
                onboardingCompleted = this[SettingsKeys.profileOnboarded] ?: false,
                lastAppVersionCode = this[SettingsKeys.profileLastVersion] ?: 0
            )
        )
    }

    // Unknown or missing enum names fall back to the default
    private inline fun <reified T : Enum<T>> Preferences.readEnum(key: androidx.datastore.preferences.core.Preferences.Key<String>, default: T): T {
        // A missing key returns the default without attempting a lookup.
        val name = this[key] ?: return default
        // Enum values are stored by name, so renaming a constant makes old stored values fall back
        // to the default.
        return runCatching { enumValueOf<T>(name) }.getOrDefault(default)
    }
}
