package app.backup2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The backup document: format version, when it was made, the stored settings, the watchlist and
 * the watch progress.
 */
@Serializable
@SerialName("com.fentenex.cinema.data.backup.BackupPayload")
data class BackupPayload(
    val version: Int,
    val createdAtMillis: Long,
    val settings: List<SettingEntry>,
    val watchlist: List<BackupWatchlistItem>,
    val progress: List<BackupProgress>,
)

/**
 * One watchlist entry of a backup; mediaType holds the MediaType name.
 */
@Serializable
@SerialName("com.fentenex.cinema.data.backup.BackupWatchlistItem")
data class BackupWatchlistItem(
    val id: Int,
    val mediaType: String,
    val title: String,
    val posterPath: String? = null,
    val backdropPath: String? = null,
    val overview: String = "",
    val releaseDate: String? = null,
    val voteAverage: Double = 0.0,
    val genreIds: List<Int> = emptyList(),
    val addedAt: Long = 0L,
)

/**
 * One stored preference: its key, the kind of value (string, bool, int, long, float, set) and the
 * value as text.
 */
@Serializable
@SerialName("com.fentenex.cinema.data.backup.SettingEntry")
data class SettingEntry(val key: String, val type: String, val value: String)
