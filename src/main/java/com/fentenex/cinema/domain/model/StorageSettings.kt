/*
 * Download storage preferences; the defaults are internal location, a zero byte limit and no
 * auto-delete.
 */
package com.fentenex.cinema.domain.model

data class StorageSettings(
    val location: StorageLocation = StorageLocation.INTERNAL,
    val maxDownloadBytes: Long = 0L,
    val autoDeleteWatched: Boolean = false
)
