package app.catalog

import androidx.datastore.preferences.core.MutablePreferences
import app.settings2.SettingsKeys
import app.settings2.UserSettingsRepository
import com.fentenex.cinema.domain.model.UserSettings

/**
 * Applies [transform] to the stored settings and writes the result back in one DataStore
 * transaction, under the same keys UserSettingsRepository reads them from (enums by name, the
 * profile genres comma-joined). A null PIN hash removes the stored PIN.
 */
suspend fun UserSettingsRepository.updateSettings(transform: (UserSettings) -> UserSettings) {
    val updated = transform(loadUserSettings())
    updateSettings { writeAll(updated) }
}

private fun MutablePreferences.writeAll(s: UserSettings) {
    s.appearance.let {
        this[SettingsKeys.APPEARANCE_THEME] = it.theme.name
        this[SettingsKeys.APPEARANCE_ACCENT] = it.accent.name
        this[SettingsKeys.APPEARANCE_POSTER_DENSITY] = it.posterDensity.name
        this[SettingsKeys.APPEARANCE_ANIMATIONS] = it.animationsEnabled
        this[SettingsKeys.APPEARANCE_HERO_AUTOSCROLL] = it.heroAutoScroll
        this[SettingsKeys.APPEARANCE_SHOW_TITLES] = it.showTitlesUnderPosters
        this[SettingsKeys.APPEARANCE_SHOW_RATINGS] = it.showRatingBadges
    }
    s.network.let {
        this[SettingsKeys.NETWORK_WIFI_ONLY_DOWNLOADS] = it.wifiOnlyDownloads
        this[SettingsKeys.NETWORK_WIFI_ONLY_STREAMING] = it.wifiOnlyStreaming
        this[SettingsKeys.NETWORK_DATA_SAVER] = it.dataSaver
        this[SettingsKeys.NETWORK_IMAGE_QUALITY] = it.imageQuality.name
        this[SettingsKeys.NETWORK_PRELOAD_IMAGES] = it.preloadImages
        this[SettingsKeys.NETWORK_MAX_PARALLEL] = it.maxParallelDownloads
    }
    s.playback.let {
        this[SettingsKeys.PLAYBACK_AUTOPLAY_NEXT] = it.autoplayNextEpisode
        this[SettingsKeys.PLAYBACK_AUTOPLAY_TRAILERS] = it.autoplayTrailers
        this[SettingsKeys.PLAYBACK_RESUME] = it.resumePlayback
        this[SettingsKeys.PLAYBACK_DEFAULT_SPEED] = it.defaultSpeed
        this[SettingsKeys.PLAYBACK_SEEK_INCREMENT] = it.seekIncrementSeconds
        this[SettingsKeys.PLAYBACK_GESTURES] = it.gesturesEnabled
        this[SettingsKeys.PLAYBACK_PIP] = it.pipEnabled
        this[SettingsKeys.PLAYBACK_FORCE_LANDSCAPE] = it.forceLandscape
        this[SettingsKeys.PLAYBACK_BACKGROUND_AUDIO] = it.backgroundAudio
        this[SettingsKeys.PLAYBACK_SKIP_INTRO] = it.skipIntroPrompts
        this[SettingsKeys.PLAYBACK_NEXT_COUNTDOWN] = it.nextEpisodeCountdownSeconds
        this[SettingsKeys.PLAYBACK_HARDWARE_DECODING] = it.hardwareDecoding
        this[SettingsKeys.PLAYBACK_TUNNELING] = it.tunneling
    }
    s.notifications.let {
        this[SettingsKeys.NOTIFY_PROGRESS] = it.downloadProgress
        this[SettingsKeys.NOTIFY_COMPLETE] = it.downloadComplete
        this[SettingsKeys.NOTIFY_FAILED] = it.downloadFailed
        this[SettingsKeys.NOTIFY_EPISODES] = it.newEpisodes
        this[SettingsKeys.NOTIFY_RECOMMENDATIONS] = it.recommendations
        this[SettingsKeys.NOTIFY_VIBRATE] = it.vibration
        this[SettingsKeys.NOTIFY_VACATION_UNTIL] = it.vacationModeUntil
    }
    s.storage.let {
        this[SettingsKeys.STORAGE_LOCATION] = it.location.name
        this[SettingsKeys.STORAGE_MAX_BYTES] = it.maxDownloadBytes
        this[SettingsKeys.STORAGE_AUTO_DELETE] = it.autoDeleteWatched
    }
    s.subtitles.let {
        this[SettingsKeys.SUB_ENABLED] = it.enabledByDefault
        this[SettingsKeys.SUB_LANGUAGE] = it.language
        this[SettingsKeys.SUB_SIZE] = it.size.name
        this[SettingsKeys.SUB_COLOR] = it.color.name
        this[SettingsKeys.SUB_BACKGROUND] = it.background.name
        this[SettingsKeys.SUB_EDGE] = it.edge.name
        this[SettingsKeys.SUB_BOLD] = it.bold
        this[SettingsKeys.SUB_OFFSET] = it.verticalOffset
    }
    s.audio.let {
        this[SettingsKeys.AUDIO_LANGUAGE] = it.language
        this[SettingsKeys.AUDIO_PREFER_ORIGINAL] = it.preferOriginal
        this[SettingsKeys.AUDIO_CHANNELS] = it.channels.name
        this[SettingsKeys.AUDIO_BOOST] = it.volumeBoost
        this[SettingsKeys.AUDIO_NORMALIZE] = it.normalizeLoudness
        this[SettingsKeys.AUDIO_SKIP_SILENCE] = it.skipSilence
        this[SettingsKeys.AUDIO_FOCUS] = it.pauseOnInterruption
    }
    s.parental.let {
        this[SettingsKeys.PARENTAL_ENABLED] = it.enabled
        this[SettingsKeys.PARENTAL_HIDE_ADULT] = it.hideAdult
        this[SettingsKeys.PARENTAL_RATING] = it.contentRatingLimit.name
        val pin = it.pinHash
        if (pin == null) remove(SettingsKeys.PARENTAL_PIN) else this[SettingsKeys.PARENTAL_PIN] = pin
        this[SettingsKeys.PARENTAL_KIDS] = it.kidsMode
        this[SettingsKeys.PARENTAL_REQUIRE_PIN] = it.requirePinToChange
    }
    s.language.let {
        this[SettingsKeys.LANG_CONTENT] = it.contentLanguage
        this[SettingsKeys.LANG_REGION] = it.region
        this[SettingsKeys.LANG_FALLBACK] = it.includeEnglishFallback
    }
    s.profile.let {
        this[SettingsKeys.PROFILE_NAME] = it.displayName
        this[SettingsKeys.PROFILE_AVATAR] = it.avatarIndex
        this[SettingsKeys.PROFILE_GENRES] = it.favoriteGenreIds.joinToString(",")
        this[SettingsKeys.PROFILE_FIRST_LAUNCH] = it.firstLaunchAt
        this[SettingsKeys.PROFILE_ONBOARDED] = it.onboardingCompleted
        this[SettingsKeys.PROFILE_LAST_VERSION] = it.lastSeenVersionCode
    }
}
