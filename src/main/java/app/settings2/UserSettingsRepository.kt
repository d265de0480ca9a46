/*
 * Reads and writes the user settings kept in the preferences DataStore, turning the raw key-value
 * snapshot into a UserSettings object and back. Reads go through preferencesFlow, which swaps a
 * failed read for empty preferences, so toUserSettings then fills every field from its default;
 * settingsFlow and loadUserSettings both build on it. Each write is a single dataStore.edit
 * transaction: the typed updateSettings re-reads, transforms and rewrites every section, and the
 * other writers change single keys or the whole store. exportSettings and importSettings turn the
 * store into typed string entries and back, using the same type names on both sides.
 */
package app.settings2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.settings2.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.backup2.SettingEntry
import app.catalog.ProfileSettingsWriter
import app.ui.detail.SettingsActionLambda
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

/**
 * Holds only the Context, and every store access goes through the extension property, so all
 * instances share the one DataStore that the delegate creates.
 */
class UserSettingsRepository(val context: Context) {

    /**
     * A getter rather than a stored field, so the delegate is resolved on each access; it hands
     * back the same DataStore each time.
     */
    val dataStore: DataStore<Preferences>
        get() = context.settingsDataStore

    // Falls back to empty preferences when reading the store fails
    val preferencesFlow: Flow<Preferences> = dataStore.data.catch { emit(emptyPreferences()) }

    /**
     * Maps each emitted snapshot to a full UserSettings, so collectors get a new value after every
     * committed edit; when the read fails they get one value built wholly from defaults.
     */
    val settingsFlow: Flow<UserSettings> = preferencesFlow.map { it.toUserSettings() }

    /**
     * Takes only the current snapshot and then stops collecting; a read error yields default
     * settings rather than an exception.
     */
    suspend fun loadUserSettings(): UserSettings {
        val preferences = preferencesFlow.first()
        return preferences.toUserSettings()
    }

    /**
     * Runs block on a mutable copy inside one transaction; the changes are saved only if block
     * returns normally, and a thrown exception leaves the store as it was.
     */
    suspend fun updateSettings(block: MutablePreferences.() -> Unit) {
        dataStore.edit { it.block() }
    }

    /**
     * Reads the stored settings, applies transform and writes the result back, all in one
     * DataStore transaction.
     */
    @JvmName("updateUserSettings")
    suspend fun updateSettings(transform: (UserSettings) -> UserSettings) {
        // The read that feeds transform and all the writes below use the same preferences inside
        // one edit, so no other edit can land between the read and the write.
        dataStore.edit { preferences ->
            // Every section is stored by the first commit's writers (SettingsActionLambda 5-13 and
            // ProfileSettingsWriter): enums by name, genre ids joined by commas, the parallel
            // download count clamped to 1..4, and a missing parental PIN removes its key.
            val settings = transform(preferences.toUserSettings())
            // Each writer below is called on the same mutable preferences, in this order, so a key
            // written by two of them keeps the later value; keys that no writer touches keep their
            // stored values because nothing here clears the store.
            SettingsActionLambda(6, settings.appearance)(preferences)
            // The genres and runtime toggles (AppearanceViewModel) have no key in writer 6.
            preferences[SettingsKeys.APPEARANCE_SHOW_GENRES] = settings.appearance.showGenres
            preferences[SettingsKeys.APPEARANCE_SHOW_RUNTIME] = settings.appearance.showRuntime
            SettingsActionLambda(8, settings.network)(preferences)
            SettingsActionLambda(7, settings.playback)(preferences)
            SettingsActionLambda(9, settings.notifications)(preferences)
            SettingsActionLambda(5, settings.storage)(preferences)
            SettingsActionLambda(10, settings.subtitles)(preferences)
            SettingsActionLambda(13, settings.audio)(preferences)
            SettingsActionLambda(12, settings.parental)(preferences)
            SettingsActionLambda(11, settings.language)(preferences)
            ProfileSettingsWriter(settings.profile, 1)(preferences)
        }
    }

    /**
     * Stores value as a string under key, or removes the key when value is null or blank (the
     * body compiled as SetPreferenceCoroutine).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun setString(key: String, value: String?) {
        // The call suspends until the change is saved, so a read made after setString returns sees
        // the new value.
        dataStore.edit(SetPreferenceCoroutine(key, value, null) as suspend (MutablePreferences) -> Unit)
    }

    /**
     * Removes every stored preference (the body compiled as ClearAllCoroutine).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun clearAll() {
        // After this returns every key is missing, so settingsFlow emits settings built entirely
        // from the defaults in toUserSettings, for example the DEEP_BLACK theme and two parallel
        // downloads.
        dataStore.edit(ClearAllCoroutine(2, null) as suspend (MutablePreferences) -> Unit)
    }

    /**
     * Replaces every stored preference with the exported entries, each rebuilt with the key kind
     * its type names; entries of an unknown type are skipped.
     */
    suspend fun importSettings(entries: List<SettingEntry>) {
        // The whole import runs in one edit, so if anything throws partway, the clear and the
        // partial writes are discarded together and the old settings remain.
        dataStore.edit { preferences ->
            preferences.clear()
            for (entry in entries) {
                // Type names match the ones exportSettings writes. A bool is true only for text
                // equal to "true" ignoring case, so "yes" is stored as false. Int, long and float
                // entries whose text does not parse are dropped rather than stored as zero. An
                // empty set value becomes an empty set instead of the one-empty-string set that
                // split would return, and "a" and "b" joined by the unit separator become {a, b}.
                when (entry.type) {
                    "string" -> preferences[stringPreferencesKey(entry.key)] = entry.value
                    "bool" -> preferences[booleanPreferencesKey(entry.key)] = entry.value.toBoolean()
                    "int" -> entry.value.toIntOrNull()?.let { preferences[intPreferencesKey(entry.key)] = it }
                    "long" -> entry.value.toLongOrNull()?.let { preferences[longPreferencesKey(entry.key)] = it }
                    "float" -> entry.value.toFloatOrNull()?.let { preferences[floatPreferencesKey(entry.key)] = it }
                    "set" -> preferences[stringSetPreferencesKey(entry.key)] =
                        if (entry.value.isEmpty()) emptySet() else entry.value.split("\u001f").toSet()
                }
            }
        }
    }

    /**
     * Reads the store directly, without the catch on preferencesFlow, so a read failure reaches
     * the caller instead of producing an empty list.
     */
    suspend fun exportSettings(): List<SettingEntry> {
        val preferences = dataStore.data.first()
        val all = preferences.asMap()
        val entries = ArrayList<SettingEntry>()
        // Values of any type other than the six listed are skipped. For example, an Int 3 under
        // "max" becomes the entry ("max", "int", "3"), and a Float 0.08 becomes the text "0.08".
        for ((key, value) in all) {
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
            if (item != null) entries.add(item)
        }
        return entries
    }

    /**
     * Like exportSettings, this reads without the catch, so read errors propagate to the caller.
     */
    suspend fun readSetting(key: String): Any? {
        val preferences = dataStore.data.first()
        // Preferences keys compare by name only, so the cast string key finds whatever value is
        // stored under that name, of any type, or null when the name is absent; a stored Int 2
        // comes back as 2, not as text.
        return preferences[androidx.datastore.preferences.core.stringPreferencesKey(key) as Preferences.Key<kotlin.Any?>]
    }

    /**
     * Builds each section from its keys and uses the literal after ?: when a key is missing, so an
     * empty snapshot yields, for example, the DEEP_BLACK theme, a playback speed of 1f and a
     * 10-second seek step. Only pinHash has no fallback, and it stays null.
     */
    private fun Preferences.toUserSettings(): UserSettings {
        // Genre ids are parsed from the comma-joined text, and pieces that are not integers are
        // dropped: "12,x,35" gives [12, 35], and an empty string gives an empty list.
        return UserSettings(
            appearance = AppearanceSettings(
                theme = readEnum(SettingsKeys.APPEARANCE_THEME, AppTheme.DEEP_BLACK),
                accent = readEnum(SettingsKeys.APPEARANCE_ACCENT, AccentColor.CRIMSON),
                posterDensity = readEnum(SettingsKeys.APPEARANCE_POSTER_DENSITY, PosterDensity.REGULAR),
                animationsEnabled = this[SettingsKeys.APPEARANCE_ANIMATIONS] ?: true,
                heroAutoScroll = this[SettingsKeys.APPEARANCE_HERO_AUTOSCROLL] ?: true,
                showTitlesUnderPosters = this[SettingsKeys.APPEARANCE_SHOW_TITLES] ?: false,
                showRatingBadges = this[SettingsKeys.APPEARANCE_SHOW_RATINGS] ?: true,
                showGenres = this[SettingsKeys.APPEARANCE_SHOW_GENRES] ?: true,
                showRuntime = this[SettingsKeys.APPEARANCE_SHOW_RUNTIME] ?: true
            ),
            network = NetworkSettings(
                wifiOnlyDownloads = this[SettingsKeys.NETWORK_WIFI_ONLY_DOWNLOADS] ?: true,
                wifiOnlyStreaming = this[SettingsKeys.NETWORK_WIFI_ONLY_STREAMING] ?: false,
                dataSaver = this[SettingsKeys.NETWORK_DATA_SAVER] ?: false,
                imageQuality = readEnum(SettingsKeys.NETWORK_IMAGE_QUALITY, ImageQualitySetting.HIGH),
                preloadImages = this[SettingsKeys.NETWORK_PRELOAD_IMAGES] ?: true,
                maxParallelDownloads = this[SettingsKeys.NETWORK_MAX_PARALLEL] ?: 2
            ),
            playback = PlaybackSettings(
                autoplayNextEpisode = this[SettingsKeys.PLAYBACK_AUTOPLAY_NEXT] ?: true,
                autoplayTrailers = this[SettingsKeys.PLAYBACK_AUTOPLAY_TRAILERS] ?: false,
                resumePlayback = this[SettingsKeys.PLAYBACK_RESUME] ?: true,
                defaultSpeed = this[SettingsKeys.PLAYBACK_DEFAULT_SPEED] ?: 1f,
                seekIncrementSeconds = this[SettingsKeys.PLAYBACK_SEEK_INCREMENT] ?: 10,
                gesturesEnabled = this[SettingsKeys.PLAYBACK_GESTURES] ?: true,
                pipEnabled = this[SettingsKeys.PLAYBACK_PIP] ?: true,
                forceLandscape = this[SettingsKeys.PLAYBACK_FORCE_LANDSCAPE] ?: false,
                backgroundAudio = this[SettingsKeys.PLAYBACK_BACKGROUND_AUDIO] ?: false,
                skipIntroPrompts = this[SettingsKeys.PLAYBACK_SKIP_INTRO] ?: true,
                nextEpisodeCountdownSeconds = this[SettingsKeys.PLAYBACK_NEXT_COUNTDOWN] ?: 10,
                hardwareDecoding = this[SettingsKeys.PLAYBACK_HARDWARE_DECODING] ?: true,
                tunneling = this[SettingsKeys.PLAYBACK_TUNNELING] ?: false
            ),
            notifications = NotificationSettings(
                downloadProgress = this[SettingsKeys.NOTIFY_PROGRESS] ?: true,
                downloadComplete = this[SettingsKeys.NOTIFY_COMPLETE] ?: true,
                downloadFailed = this[SettingsKeys.NOTIFY_FAILED] ?: true,
                newEpisodes = this[SettingsKeys.NOTIFY_EPISODES] ?: false,
                recommendations = this[SettingsKeys.NOTIFY_RECOMMENDATIONS] ?: false,
                vibration = this[SettingsKeys.NOTIFY_VIBRATE] ?: true,
                vacationModeUntil = this[SettingsKeys.NOTIFY_VACATION_UNTIL] ?: 0L
            ),
            storage = StorageSettings(
                location = readEnum(SettingsKeys.STORAGE_LOCATION, StorageLocation.INTERNAL),
                maxDownloadBytes = this[SettingsKeys.STORAGE_MAX_BYTES] ?: 0L,
                autoDeleteWatched = this[SettingsKeys.STORAGE_AUTO_DELETE] ?: false
            ),
            subtitles = SubtitleSettings(
                enabledByDefault = this[SettingsKeys.SUB_ENABLED] ?: false,
                language = this[SettingsKeys.SUB_LANGUAGE] ?: "en",
                size = readEnum(SettingsKeys.SUB_SIZE, SubtitleSize.MEDIUM),
                color = readEnum(SettingsKeys.SUB_COLOR, SubtitleColor.WHITE),
                background = readEnum(SettingsKeys.SUB_BACKGROUND, SubtitleBackground.DIM),
                edge = readEnum(SettingsKeys.SUB_EDGE, SubtitleEdge.SHADOW),
                bold = this[SettingsKeys.SUB_BOLD] ?: false,
                verticalOffset = this[SettingsKeys.SUB_OFFSET] ?: 0.08f
            ),
            audio = AudioSettings(
                language = this[SettingsKeys.AUDIO_LANGUAGE] ?: "en",
                preferOriginal = this[SettingsKeys.AUDIO_PREFER_ORIGINAL] ?: true,
                channels = readEnum(SettingsKeys.AUDIO_CHANNELS, AudioChannels.AUTO),
                volumeBoost = this[SettingsKeys.AUDIO_BOOST] ?: false,
                normalizeLoudness = this[SettingsKeys.AUDIO_NORMALIZE] ?: false,
                skipSilence = this[SettingsKeys.AUDIO_SKIP_SILENCE] ?: false,
                pauseOnInterruption = this[SettingsKeys.AUDIO_FOCUS] ?: true
            ),
            parental = ParentalSettings(
                enabled = this[SettingsKeys.PARENTAL_ENABLED] ?: false,
                hideAdult = this[SettingsKeys.PARENTAL_HIDE_ADULT] ?: true,
                contentRatingLimit = readEnum(SettingsKeys.PARENTAL_RATING, ContentRatingLimit.ANY),
                pinHash = this[SettingsKeys.PARENTAL_PIN],
                kidsMode = this[SettingsKeys.PARENTAL_KIDS] ?: false,
                requirePinToChange = this[SettingsKeys.PARENTAL_REQUIRE_PIN] ?: true
            ),
            language = LanguageSettings(
                contentLanguage = this[SettingsKeys.LANG_CONTENT] ?: "en-US",
                region = this[SettingsKeys.LANG_REGION] ?: "US",
                includeEnglishFallback = this[SettingsKeys.LANG_FALLBACK] ?: true
            ),
            profile = ProfileSettings(
                displayName = this[SettingsKeys.PROFILE_NAME] ?: "",
                avatarIndex = this[SettingsKeys.PROFILE_AVATAR] ?: 0,
                favoriteGenreIds = this[SettingsKeys.PROFILE_GENRES]?.split(",")?.mapNotNull { it.toIntOrNull() } ?: emptyList(),
                firstLaunchAt = this[SettingsKeys.PROFILE_FIRST_LAUNCH] ?: 0L,
                onboardingCompleted = this[SettingsKeys.PROFILE_ONBOARDED] ?: false,
                lastSeenVersionCode = this[SettingsKeys.PROFILE_LAST_VERSION] ?: 0
            )
        )
    }

    // Unknown or missing enum names fall back to the default
    private inline fun <reified T : Enum<T>> Preferences.readEnum(key: androidx.datastore.preferences.core.Preferences.Key<String>, default: T): T {
        // A missing key returns default without any parsing.
        val name = this[key] ?: return default
        // enumValueOf matches the constant name exactly, case included, and throws for anything
        // else; runCatching turns that throw into default, so "deep_black" or the name of a
        // removed constant reads back as the default.
        return runCatching { enumValueOf<T>(name) }.getOrDefault(default)
    }
}
