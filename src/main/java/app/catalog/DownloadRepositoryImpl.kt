/*
 * Implements the download repository by keeping its DAOs, scheduler, settings and control registry
 * public and handing itself to small command objects such as StartDownloadContinuation and
 * RequeueAllDownloadsJob, which read those members. Most commands run on Dispatchers.IO.
 * Requeueing follows a fixed sequence: clear the control mark, set the row to QUEUED, enqueue work
 * using the Wi-Fi-only setting, store the returned work id, then start the foreground service.
 * Several public methods are aliases that route to the same requeue or cancel path.
 */
package app.catalog

import android.content.Context
import app.dao.DownloadDao
import app.dao.EpisodeMetadataDao
import app.dao.OfflineMediaDao
import app.download.DownloadNotifications
import app.download.DownloadScheduler
import app.download.DownloadStorage
import app.download.DownloadStateMap
import app.repository.SettingsRepository
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.StorageInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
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
    val episodeMetadataDao: EpisodeMetadataDao,
    val offlineMediaDao: OfflineMediaDao,
    val scheduler: DownloadScheduler,
    val fileManager: DownloadStorage,
    val notifications: DownloadNotifications,
    val controlRegistry: DownloadStateMap,
    val settingsRepository: SettingsRepository,
    ) : DownloadRepository {
    /**
     * Always upserts the offline media row, and upserts an episode metadata row keyed by the
     * download id only for TV requests.
     */
    private suspend fun saveDownloadRequest(request: DownloadRequest) {
        // Both rows share a single timestamp.
        val addedAt = System.currentTimeMillis()
        offlineMediaDao.upsert(
            OfflineMediaEntity(
                mediaId = request.mediaId,
                mediaType = request.mediaType,
                title = request.title,
                overview = request.overview,
                posterPath = request.posterPath,
                backdropPath = request.backdropPath,
                releaseDate = request.releaseDate,
                runtime = request.runtimeMinutes,
                voteAverage = request.voteAverage,
                imdbId = request.imdbId,
                savedAt = addedAt,
            ),
        )
        // TV requests that lack a season or episode number get no episode row, only the media row.
        if (request.mediaType == MediaType.TV && request.seasonNumber != null && request.episodeNumber != null) {
            // A missing episode id is stored as 0.
            episodeMetadataDao.upsert(
                EpisodeMetadataEntity(
                    downloadId = request.downloadId,
                    tvId = request.mediaId,
                    showName = request.title,
                    showPosterPath = request.posterPath,
                    showBackdropPath = request.backdropPath,
                    seasonNumber = request.seasonNumber,
                    episodeNumber = request.episodeNumber,
                    episodeId = request.episodeId ?: 0,
                    episodeName = request.subtitle,
                    overview = request.overview,
                    stillPath = request.stillPath,
                    airDate = request.releaseDate,
                    runtime = request.runtimeMinutes,
                    voteAverage = request.voteAverage,
                    savedAt = addedAt,
                ),
            )
        }
    }
    /**
     * Metadata is saved before the start step, so a failure while starting still leaves those rows
     * written; any thrown failure ends up as a failed Result.
     */
    override suspend fun prepareDownload(request: DownloadRequest): Result<DownloadItem> = withContext(Dispatchers.IO) {
        runCatching {
            saveDownloadRequest(request)
            // getOrThrow turns a failed start result into an exception, so the surrounding
            // runCatching reports it as this call's failure.
            StartDownloadContinuation(this@DownloadRepositoryImpl, request)().getOrThrow()
        }
    }
    /**
     * Does nothing for an unknown id or a download already COMPLETED; any other status goes back
     * to QUEUED with its error message cleared.
     */
    override suspend fun requeueDownload(downloadId: String) = withContext(Dispatchers.IO) {
        val download = downloadDao.findById(downloadId) ?: return@withContext
        if (download.status == DownloadStatus.COMPLETED) return@withContext
        // Clears any control mark for this id before it is queued again.
        controlRegistry.markNone(downloadId)
        downloadDao.updateStatusWithError(
            id = downloadId,
            status = DownloadStatus.QUEUED,
            errorMessage = null,
        )
        // Settings are read on each requeue, so a Wi-Fi-only change applies to the next enqueue.
        val settings = settingsRepository.loadUserSettings()
        val workId = scheduler.enqueueDownload(
            downloadId = downloadId,
            wifiOnly = settings.network.wifiOnlyDownloads,
        ).toString()
        // Stores the scheduler's returned id, as a string, on the row.
        downloadDao.updateWorkId(downloadId, workId)
        DownloadForegroundService.start(context)
    }

    /** Items whose state a pause has just changed. */
    val downloadEvents = MutableSharedFlow<DownloadItem>(extraBufferCapacity = 16)

    /**
     * Each emission from the DAO is re-mapped in full to domain items.
     */
    fun observeAll(): Flow<List<DownloadItem>> = downloadDao.observeAll().map { rows -> rows.map { it.toDownloadItem() } }

    /**
     * Alias of prepareDownload, with the same metadata save and start.
     */
    suspend fun enqueue(request: DownloadRequest): Result<DownloadItem> = prepareDownload(request)

    override suspend fun pauseDownload(downloadId: String) = PauseDownloadContinuation(this, downloadId)()

    /**
     * restartDownload, retryDownload and resetDownload all route to requeueDownload, so they share
     * its no-op cases.
     */
    override suspend fun restartDownload(downloadId: String) = requeueDownload(downloadId)

    suspend fun retryDownload(downloadId: String) = requeueDownload(downloadId)

    /** A failed, paused or cancelled row goes back to the queue. */
    suspend fun resetDownload(downloadId: String) = requeueDownload(downloadId)

    /**
     * Runs the cancel command on the IO dispatcher; deleteDownload below is an alias of this
     * method.
     */
    override suspend fun cancelDownload(downloadId: String) = withContext(Dispatchers.IO) { CancelDownloadLambda(this@DownloadRepositoryImpl, downloadId)() }

    suspend fun deleteDownload(downloadId: String) = cancelDownload(downloadId)

    /**
     * Resuming all downloads is handled by RequeueAllDownloadsJob, which repeats the requeue
     * sequence for each resumable row.
     */
    override suspend fun resumeAllDownloads() = withContext(Dispatchers.IO) { RequeueAllDownloadsJob(this@DownloadRepositoryImpl)() }

    suspend fun pauseAllDownloads() = withContext(Dispatchers.IO) { PauseAllDownloadsContinuation(this@DownloadRepositoryImpl)() }

    suspend fun clearAllDownloads() = withContext(Dispatchers.IO) { ClearDownloadsLambda(this@DownloadRepositoryImpl)() }

    /**
     * Returns whatever Long CacheCleanupLambda produces.
     */
    suspend fun clearCache(): Long = withContext(Dispatchers.IO) { CacheCleanupLambda(this@DownloadRepositoryImpl)() }

    /** Disk totals around the completed downloads' byte and item counts. */
    suspend fun storageInfo(totalBytes: Long, movieBytes: Long, tvBytes: Long, movieCount: Int, tvCount: Int): StorageInfo =
        withContext(Dispatchers.IO) { StorageInfoContinuation(this@DownloadRepositoryImpl)(totalBytes, movieBytes, tvBytes, movieCount, tvCount) }
}
