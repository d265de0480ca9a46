package com.fentenex.cinema.domain.model

/**
 * Settings for downloads, streaming and image loading.
 */
data class NetworkSettings(
    val wifiOnlyDownloads: Boolean = true,
    val wifiOnlyStreaming: Boolean = false,
    val dataSaver: Boolean = false,
    val imageQuality: ImageQualitySetting = ImageQualitySetting.HIGH,
    val preloadImages: Boolean = true,
    val maxParallelDownloads: Int = 2,
)
