package app.download.entity

import androidx.compose.runtime.Stable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room entity holding episode metadata for a TV episode download.
 */
@Stable
@Entity(
    tableName = "downloads_episode_metadata",
    foreignKeys = [
        ForeignKey(
            entity = DownloadEntity::class,
            parentColumns = ["id"],
            childColumns = ["downloadId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["downloadId"], unique = true)]
)
/**
 * Each row belongs to exactly one download: downloadId is both the primary key and a unique
 * foreign key to downloads.id. Deleting the download deletes this row by cascade. When the episode
 * count was not recorded, totalEpisodesInSeason stays 0.
 */
data class EpisodeMetadataEntity(
    @PrimaryKey
    val downloadId: String,
    val tvId: Int,
    val showName: String,
    val showPosterPath: String?,
    val showBackdropPath: String?,
    val seasonNumber: Int,
    val episodeNumber: Int,
    val episodeId: Int,
    val episodeName: String,
    val overview: String,
    val stillPath: String?,
    val airDate: String?,
    val runtime: Int?,
    val voteAverage: Double,
    val totalEpisodesInSeason: Int = 0,
    val savedAt: Long
)
