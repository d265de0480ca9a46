package com.fentenex.cinema.domain.model

/**
 * Global playback behaviour preferences.
 */
data class PlaybackSettings(
    val autoplayNextEpisode: Boolean = true,
    val autoplayTrailers: Boolean = false,
    val resumePlayback: Boolean = true,
    val defaultSpeed: Float = 1f,
    val seekIncrementSeconds: Int = 10,
    val gesturesEnabled: Boolean = true,
    val pipEnabled: Boolean = true,
    val forceLandscape: Boolean = false,
    val backgroundAudio: Boolean = false,
    val skipIntroPrompts: Boolean = true,
    val nextEpisodeCountdownSeconds: Int = 10,
    val hardwareDecoding: Boolean = true,
    val tunneling: Boolean = false,
)
