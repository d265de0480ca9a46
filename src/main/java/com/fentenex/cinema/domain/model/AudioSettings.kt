package com.fentenex.cinema.domain.model

/** Audio preferences. */
data class AudioSettings(
    val language: String = "en",
    val preferOriginal: Boolean = true,
    val channels: AudioChannels = AudioChannels.AUTO,
    val volumeBoost: Boolean = false,
    val normalizeLoudness: Boolean = false,
    val skipSilence: Boolean = false,
    val pauseOnInterruption: Boolean = true,
)
