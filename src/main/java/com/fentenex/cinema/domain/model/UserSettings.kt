package com.fentenex.cinema.domain.model

/** Full user-preferences snapshot.  All categories in one object. */
data class UserSettings(
    val appearance     : AppearanceSettings     = AppearanceSettings(),
    val network        : NetworkSettings        = NetworkSettings(),
    val playback       : PlaybackSettings       = PlaybackSettings(),
    val notifications  : NotificationSettings   = NotificationSettings(),
    val storage        : StorageSettings        = StorageSettings(),
    val subtitles      : SubtitleSettings       = SubtitleSettings(),
    val audio          : AudioSettings          = AudioSettings(),
    val parental       : ParentalSettings       = ParentalSettings(),
    val language       : LanguageSettings       = LanguageSettings(),
    val profile        : ProfileSettings        = ProfileSettings(),
)
