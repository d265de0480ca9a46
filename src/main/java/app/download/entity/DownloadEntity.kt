package app.download.entity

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
        Index(value = ["updatedAt"]),
        Index(value = ["mediaId", "mediaType", "seasonNumber", "episodeNumber"])
    ]
)
/**
 * Each row is one download keyed by id. The status and updatedAt indices serve lookups by state
 * and by recency. The four-column index on media, season and episode lets one title or one episode
 * be found without a full scan; for a film the season and episode columns are null.
 */
data class DownloadEntity(
    @PrimaryKey
    val id: String,
    val mediaId: Int,
    val mediaType: MediaType,
    val title: String,
    val subtitle: String,
    val posterPath: String?,
    val backdropPath: String?,
    val stillPath: String?,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val episodeId: Int?,
    val overview: String,
    val runtimeMinutes: Int?,
    val releaseDate: String?,
    val voteAverage: Double,
    val sourceUrl: String?,
    val sourceLabel: String,
    val filePath: String?,
    val fileName: String,
    val mimeType: String,
    val quality: String,
    val status: DownloadStatus,
    val downloadedBytes: Long,
    val totalBytes: Long,
    val speedBytesPerSecond: Long,
    val errorMessage: String?,
    val createdAt: Long,
    val updatedAt: Long,
    val completedAt: Long?,
    /**
     * ID of the work request for this download.
     */
    val workRequestId: String?,
    // IMDb ID of the title
    val imdbId: String?
) {
    /**
     * Convert to domain model.
     */
    fun toDownloadItem(): DownloadItem {
        // The mapping copies every column except imdbId, which stays only in the table, so adding
        // a field here needs a matching field on DownloadItem. The id column becomes downloadId in
        // the domain model.
        return DownloadItem(
            downloadId = id,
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
