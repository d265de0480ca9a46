package app.catalog

import android.content.Context
import app.dao.DownloadDao
import app.dao.EpisodeMetadataDao
import app.download.DownloadNotifications
import app.download.DownloadScheduler
import app.download.DownloadStorage
import app.download.entity.EpisodeMetadataEntity
import app.download.entity.OfflineMediaEntity
import com.fentenex.cinema.data.download.DownloadForegroundService
import com.fentenex.cinema.domain.model.DownloadRequest
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadRepositoryImpl(
    val context: Context,
    val downloadDao: DownloadDao,
    private val episodeMetadataDao: EpisodeMetadataDao,
    private val offlineMediaDao: OfflineMediaDao,
    val scheduler: DownloadScheduler,
    private val fileManager: DownloadStorage,
    private val notifications: DownloadNotifications,
    val controlRegistry: DownloadControlRegistry,
    val settingsRepository: SettingsRepository,
    ) : DownloadRepository {
    private suspend fun saveDownloadRequest(request: DownloadRequest) {
        // Both rows share a single timestamp.
        val addedAt = System.currentTimeMillis()
        // The media row is written first, and it is written for every request, movie or TV.
        offlineMediaDao.upsert(
            OfflineMediaEntity(
                mediaId = request.mediaId,
                kind = request.mediaType,
                title = request.title,
                overview = request.overview,
                posterPath = request.posterPath,
                backdropPath = request.backdropPath,
                releaseDate = request.releaseDate,
                runtimeMinutes = request.runtimeMinutes,
                voteAverage = request.voteAverage,
                imdbId = request.imdbId,
                addedAtEpochMillis = addedAt,
            ),
        )
        // An episode row is written only for TV requests that carry both a season and an episode
        // number. Other requests get only the media row.
        if (request.mediaType == MediaType.TV && request.seasonNumber != null && request.episodeNumber != null) {
            episodeMetadataDao.upsert(
                EpisodeMetadataEntity(
                    downloadId = request.downloadId,
                    mediaId = request.mediaId,
                    showTitle = request.title,
                    posterPath = request.posterPath,
                    backdropPath = request.backdropPath,
                    seasonNumber = request.seasonNumber,
                    episodeNumber = request.episodeNumber,
                    episodeId = request.episodeId ?: 0,
                    episodeTitle = request.subtitle,
                    overview = request.overview,
                    stillPath = request.stillPath,
                    airDate = request.releaseDate,
                    runtimeMinutes = request.runtimeMinutes,
                    voteAverage = request.voteAverage,
                    addedAtEpochMillis = addedAt,
                ),
            )
        }
    }
    /**
     * Failures from saving or queueing come back as Result.failure. Rows saved before a queueing
     * failure are not removed.
     */
    override suspend fun prepareDownload(request: DownloadRequest): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            saveDownloadRequest(request)
            prepareAndQueueDownload(request, downloadDao, fileManager, scheduler)
        }
    }
    override suspend fun requeueDownload(downloadId: String) = withContext(Dispatchers.IO) {
        val download = downloadDao.getDownload(downloadId) ?: return@withContext
        // An unknown id or a completed download is left untouched.
        if (download.status == DownloadStatus.COMPLETED) return@withContext
        // Clears the control mark for this id before it is queued again.
        controlRegistry.markNone(downloadId)
        // The status goes back to QUEUED and the old error is cleared before new work is enqueued.
        downloadDao.updateStatusWithPath(
            downloadId = downloadId,
            status = DownloadStatus.QUEUED,
            errorMessage = null,
        )
        // The Wi-Fi-only setting is read now, so the current setting applies, not the one in force
        // when the download was first requested.
        val settings = settingsRepository.settingsStore.currentSettings()
        val workId = scheduler.enqueueDownload(
            downloadId = downloadId,
            wifiOnly = settings.network.wifiOnlyDownloads,
        ).toString()
        // Records the new work id against the download.
        downloadDao.updateDownloadPath(downloadId, workId)
        // The service is started only after the work has been enqueued.
        DownloadForegroundService.start(context)
    }
}
