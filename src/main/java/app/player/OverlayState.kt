package app.player

/** The sheet or panel shown over the player; NONE when only the video and controls show. */
enum class OverlayState {
    NONE,
    EPISODES,
    SOURCES,
    QUALITY,
    AUDIO,
    SUBTITLES,
    SPEED,
    ASPECT_RATIO,
    SETTINGS,
}
