/*
 * Carries one watch-progress entry for backup serialization; fields without defaults must be
 * present when decoding, and the others fall back to their defaults.
 */
package app.backup2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type name independent of this package and class name.
 */
@Serializable
@SerialName("com.fentenex.cinema.data.backup.BackupProgress")
data class BackupProgress(
    val key: String,
    val mediaId: Int,
    val mediaType: String,
    val title: String,
    val subtitle: String,
    val posterPath: String? = null,
    val backdropPath: String? = null,
    val stillPath: String? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val episodeId: Int? = null,
    val positionMs: Long = 0L,
    val durationMs: Long = 0L,
    val lastWatchedAt: Long = 0L,
    val completed: Boolean = false,
    val totalEpisodesInSeason: Int? = null,
)
