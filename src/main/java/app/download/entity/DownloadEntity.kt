package app.download.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType

/**
 * Room entity representing a download in the database.
 */
@Entity(
    tableName = "downloads",
    indices = [
        Index(value = ["status"]),
        Index(value = ["media_id", "media_type"]),
        Index(value = ["created_at"])
    ]
)
/**
 * Each row is one download keyed by id. The status and created_at indices serve lookups by state
 * and by age. The index on media id and type lets one title's downloads be found without a full
 * scan; for a film the season and episode columns are null.
 */
data class DownloadEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "media_id")
    val mediaId: Int,
    @ColumnInfo(name = "media_type")
    val mediaType: MediaType,
    val title: String,
    val subtitle: String,
    @ColumnInfo(name = "poster_path")
    val posterPath: String?,
    @ColumnInfo(name = "backdrop_path")
    val backdropPath: String?,
    @ColumnInfo(name = "still_path")
    val stillPath: String?,
    @ColumnInfo(name = "season_number")
    val seasonNumber: Int?,
    @ColumnInfo(name = "episode_number")
    val episodeNumber: Int?,
    @ColumnInfo(name = "episode_id")
    val episodeId: Int?,
    val overview: String,
    @ColumnInfo(name = "runtime_minutes")
    val runtimeMinutes: Int?,
    @ColumnInfo(name = "release_date")
    val releaseDate: String?,
    @ColumnInfo(name = "vote_average")
    val voteAverage: Double,
    @ColumnInfo(name = "source_url")
    val sourceUrl: String?,
    @ColumnInfo(name = "source_label")
    val sourceLabel: String,
    @ColumnInfo(name = "file_path")
    val filePath: String?,
    @ColumnInfo(name = "file_name")
    val fileName: String,
    @ColumnInfo(name = "mime_type")
    val mimeType: String,
    val quality: String,
    val status: DownloadStatus,
    @ColumnInfo(name = "downloaded_bytes")
    val downloadedBytes: Long,
    @ColumnInfo(name = "total_bytes")
    val totalBytes: Long,
    @ColumnInfo(name = "speed_bps")
    val speedBytesPerSecond: Long,
    @ColumnInfo(name = "error_message")
    val errorMessage: String?,
    @ColumnInfo(name = "created_at")
    val createdAt: Long,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long,
    @ColumnInfo(name = "completed_at")
    val completedAt: Long?,
    /**
     * ID of the work request for this download.
     */
    @ColumnInfo(name = "work_request_id")
    val workRequestId: String?,
    // IMDb ID of the title
    @ColumnInfo(name = "imdb_id")
    val imdbId: String?
) {
    /**
     * Convert to domain model.
     */
    fun toDownloadItem(): DownloadItem {
        // The mapping copies every column except imdbId, which stays only in the table, so adding
        // a field here needs a matching field on DownloadItem.
        return DownloadItem(
            id = id,
            mediaId = mediaId,
            mediaType = mediaType,
            title = title,
            subtitle = subtitle,
            posterPath = posterPath,
            backdropPath = backdropPath,
            stillPath = stillPath,
            seasonNumber = seasonNumber,
            episodeNumber = episodeNumber,
            episodeId = episodeId,
            overview = overview,
            runtimeMinutes = runtimeMinutes,
            releaseDate = releaseDate,
            voteAverage = voteAverage,
            sourceUrl = sourceUrl,
            sourceLabel = sourceLabel,
            filePath = filePath,
            fileName = fileName,
            mimeType = mimeType,
            quality = quality,
            status = status,
            downloadedBytes = downloadedBytes,
            totalBytes = totalBytes,
            speedBytesPerSecond = speedBytesPerSecond,
            errorMessage = errorMessage,
            createdAt = createdAt,
            updatedAt = updatedAt,
            completedAt = completedAt,
            workRequestId = workRequestId
        )
    }
}
