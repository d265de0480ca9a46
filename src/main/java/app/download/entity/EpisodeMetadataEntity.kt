package app.download.entity

import androidx.compose.runtime.Stable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room entity holding episode metadata for a TV episode download.
 */
@Stable
@Entity(
    tableName = "downloaded_episode_metadata",
    indices = [Index(value = ["tv_id"]), Index(value = ["tv_id", "season_number"])]
)
/**
 * Each row belongs to exactly one download: downloadId, the primary key, holds downloads.id. The
 * row is deleted beside its download. When the episode count was not recorded,
 * totalEpisodesInSeason stays 0.
 */
data class EpisodeMetadataEntity(
    @PrimaryKey
    @ColumnInfo(name = "download_id")
    val downloadId: String,
    @ColumnInfo(name = "tv_id")
    val tvId: Int,
    @ColumnInfo(name = "show_name")
    val showName: String,
    @ColumnInfo(name = "show_poster_path")
    val showPosterPath: String?,
    @ColumnInfo(name = "show_backdrop_path")
    val showBackdropPath: String?,
    @ColumnInfo(name = "season_number")
    val seasonNumber: Int,
    @ColumnInfo(name = "episode_number")
    val episodeNumber: Int,
    @ColumnInfo(name = "episode_id")
    val episodeId: Int,
    @ColumnInfo(name = "episode_name")
    val episodeName: String,
    val overview: String,
    @ColumnInfo(name = "still_path")
    val stillPath: String?,
    @ColumnInfo(name = "air_date")
    val airDate: String?,
    val runtime: Int?,
    @ColumnInfo(name = "vote_average")
    val voteAverage: Double,
    @ColumnInfo(name = "total_episodes_in_season")
    val totalEpisodesInSeason: Int = 0,
    @ColumnInfo(name = "saved_at")
    val savedAt: Long
)
