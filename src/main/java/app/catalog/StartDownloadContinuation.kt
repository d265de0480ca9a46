/*
 * Starts a download from a request, or restarts an existing one. An existing row decides the
 * outcome by its status. Otherwise the request must pass a total-bytes quota and a free-space
 * check before a QUEUED row is written. Work is then enqueued, its id is stored on the row, and
 * the foreground service is started. Failures come back as Result.failure with a message and are
 * not thrown.
 */
package app.catalog

import app.download.DownloadStorage
import app.download.entity.DownloadEntity
import com.fentenex.cinema.data.download.DownloadForegroundService
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadRequest
import com.fentenex.cinema.domain.model.DownloadStatus

class StartDownloadContinuation(
    private val manager: DownloadRepositoryImpl,
    private val request: DownloadRequest
) {

    suspend operator fun invoke(): Result<DownloadItem> {
        val downloadId = request.downloadId
        val dao = manager.downloadDao
        // A COMPLETED row fails, and any status not listed counts as already queued. FAILED,
        // PAUSED or CANCELLED rows go to resetDownload, and the row as read before the reset is
        // returned.
        dao.findById(downloadId)?.let { existing ->
            when (existing.status) {
                DownloadStatus.COMPLETED ->
                    return Result.failure(IllegalStateException("already_downloaded"))
                DownloadStatus.FAILED,
                DownloadStatus.PAUSED,
                DownloadStatus.CANCELLED ->
                    manager.resetDownload(downloadId)
                else ->
                    return Result.failure(IllegalStateException("already_queued"))
            }
            return Result.success(existing.toDownloadItem())
        }
        val prefs = manager.settingsRepository.loadUserSettings()
        val effectivePath = prefs.storage.location

        val byteLimit = prefs.storage.maxDownloadBytes
        // A limit of zero or below means no quota. Otherwise the download is refused once the
        // bytes already downloaded reach the limit, whatever this request's size.
        if (byteLimit > 0L) {
            val used = dao.getTotalDownloadedBytes()
            if (used >= byteLimit) return Result.failure(IllegalStateException("Not enough storage"))
        }

        val declaredSize = request.sizeBytes
        if (declaredSize > 0) {
            val freeBytes = manager.fileManager.getAvailableBytes2(effectivePath)
            // Keep 256 MiB of headroom beyond the file itself; 0 means the free space is unknown
            val reserveFloor = 256L * 1024L * 1024L
            // Example: a declared size of 100 MiB needs at least 356 MiB free, so 300 MiB free
            // fails. A size of zero or below skips this check.
            if (freeBytes in 1L until (declaredSize + reserveFloor))
                return Result.failure(IllegalStateException("Not enough storage"))
        }

        val effectiveQuality = request.quality ?: ""
        val nowMs = System.currentTimeMillis()
        val mimeType  = DownloadStorage.toMimeType(request.container)
        val extension = DownloadStorage.resolveExtension(mimeType, "")
        val fileName  = DownloadStorage.buildFileName(
            title   = request.title,
            subtitle = request.subtitle,
            downloadId   = downloadId,
            extension    = extension
        )
        val entity = DownloadEntity(
            downloadId,
            request.mediaId,
            request.mediaType,
            request.title,
            request.subtitle,
            request.posterPath,
            request.backdropPath,
            request.stillPath,
            request.seasonNumber,
            request.episodeNumber,
            request.episodeId,
            request.overview,
            request.runtimeMinutes,
            request.releaseDate,
            request.voteAverage,
            request.sourceUrl?.takeIf { it.isNotBlank() },
            request.quality ?: "",
            manager.fileManager.getFile(effectivePath, fileName).absolutePath,
            fileName,
            mimeType,
            effectiveQuality,
            DownloadStatus.QUEUED,
            0L,
            request.sizeBytes.coerceAtLeast(0L),
            0L,
            null,
            nowMs,
            nowMs,
            null,
            null,
            request.imdbId
        )

        dao.upsert(entity)

        // The row is written before the work is enqueued. The Wi-Fi-only flag comes from the same
        // settings loaded above.
        val workId = manager.scheduler.enqueueDownload(downloadId = downloadId, wifiOnly = prefs.network.wifiOnlyDownloads)
        dao.updateWorkId(downloadId, workId.toString())

        DownloadForegroundService.start(manager.context)

        // The returned item is built from the entity with workRequestId set to the same string
        // saved by updateWorkId.
        return Result.success(entity.copy(workRequestId = workId.toString()).toDownloadItem())
    }
}
