package com.fentenex.cinema.data.download

import android.app.Application
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.dao.DownloadDao
import app.download.DownloadException
import app.download.DownloadFailedException
import app.download.DownloadNotifications
import app.download.DownloadScheduler
import app.download.DownloadState
import app.download.DownloadStateMap
import app.download.DownloadStorage
import app.download.ProgressReporter
import app.download.StreamDownloader
import app.download.entity.DownloadEntity
import app.repository.SettingsRepository
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.StorageLocation
import com.fentenex.cinema.domain.model.StreamSource
import com.fentenex.cinema.domain.model.StreamSourceKind
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import netcheck.NetworkMonitor

/**
 * Runs one download, named by the "download_id" input that DownloadScheduler sets: resolves the
 * row's source, picks the storage, fetches the file with StreamDownloader and records the outcome
 * on the row (COMPLETED, FAILED, PAUSED, CANCELLED or WAITING_FOR_WIFI).
 */
class DownloadWorker internal constructor(
    context: Context,
    params: WorkerParameters,
    val application: Application,
    val downloader: StreamDownloader,
    val storage: DownloadStorage,
    val notifier: DownloadNotifications,
    val settingsRepository: SettingsRepository,
    private val networkMonitor: NetworkMonitor,
    val downloadControl: DownloadStateMap,
    val scheduler: DownloadScheduler,
    val dao: DownloadDao,
) : CoroutineWorker(context, params) {
    /** Time of the last progress write, read and set by ProgressReporter. */
    var lastProgressUpdate = 0L

    private val downloadId: String get() = inputData.getString("download_id") ?: ""

    override suspend fun doWork(): Result {
        val id = downloadId
        val entity = dao.findById(id) ?: return Result.failure()
        val settings = settingsRepository.loadUserSettings()
        if (settings.network.wifiOnlyDownloads && !networkMonitor.isWifiOrEthernet()) {
            dao.updateStatus(id, DownloadStatus.WAITING_FOR_WIFI)
            return Result.retry()
        }
        dao.updateStatus(id, DownloadStatus.RESOLVING)
        var output: java.io.File? = null
        return try {
            val source = resolve(id) ?: throw IOException("No source")
            val location = resolveStorageLocation(entity, settings.storage.location)
            val extension = DownloadStorage.resolveExtension(entity.mimeType, source.url)
            val fileName = DownloadStorage.buildFileName(entity.title, entity.subtitle, id, extension)
            val file = storage.getFile(location, fileName)
            output = file
            dao.updateSource(id, source.url, entity.sourceLabel, DownloadStorage.toMimeType(extension), fileName,
                file.absolutePath, entity.quality, System.currentTimeMillis())
            dao.updateStatus(id, DownloadStatus.DOWNLOADING)
            val bytes = downloader.downloadMedia(source, file, storage.getPartFile(location, fileName),
                storage.getSegmentsDirectory(location, id), ProgressReporter(this, id, settings))
            dao.markCompleted(id, bytes, bytes, System.currentTimeMillis())
            downloadControl.clearState(id)
            notifier.cancelNotification(id)
            val done = dao.findById(id)
            if (done != null && settings.notifications.downloadComplete) {
                notifier.showCompletedNotification(done.toDownloadItem(), settings.notifications.vibration)
            }
            Result.success()
        } catch (e: DownloadFailedException) {
            setPaused(true)
            Result.success()
        } catch (e: DownloadException) {
            // Raised for a cancel request and for a stop by WorkManager, which also follows a
            // pause request; a plain stop leaves the download to be requeued.
            withContext(NonCancellable) {
                when (downloadControl.states[id]) {
                    DownloadState.CANCEL -> {
                        dao.updateStatus(id, DownloadStatus.CANCELLED)
                        storage.deleteDownloadFiles(output?.absolutePath, id)
                        downloadControl.clearState(id)
                        notifier.cancelNotification(id)
                    }
                    DownloadState.PAUSE -> setPaused(true)
                    else -> dao.updateStatus(id, DownloadStatus.QUEUED)
                }
            }
            Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val message = e.message ?: e.javaClass.simpleName
            dao.updateStatusWithError(id, DownloadStatus.FAILED, message)
            notifier.cancelNotification(id)
            val failed = dao.findById(id)
            if (failed != null && settings.notifications.downloadFailed) {
                notifier.showErrorNotification(failed.toDownloadItem(), message)
            }
            Result.failure(workDataOf("error" to message))
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val id = downloadId
        val entity = dao.findById(id) ?: throw IllegalStateException("Unknown download $id")
        return ForegroundInfo(
            DownloadNotifications.notificationIdFor(id),
            notifier.buildProgressNotification(entity.toDownloadItem()),
        )
    }

    /** The source stored on the row: HLS for a playlist, else a plain file. */
    suspend fun resolve(id: String): StreamSource? {
        val entity = dao.findById(id) ?: return null
        val url = entity.sourceUrl?.takeIf { it.isNotBlank() } ?: return null
        val hls = entity.mimeType.contains("mpegurl", ignoreCase = true) || url.contains(".m3u8", ignoreCase = true)
        return StreamSource(
            id = entity.id,
            label = entity.sourceLabel,
            url = url,
            kind = if (hls) StreamSourceKind.HLS else StreamSourceKind.DIRECT_FILE,
            quality = entity.quality,
        )
    }

    /** Marks the row paused (or queued again) and drops its progress notification. */
    suspend fun setPaused(paused: Boolean) {
        val id = downloadId
        dao.updateStatus(id, if (paused) DownloadStatus.PAUSED else DownloadStatus.QUEUED)
        downloadControl.markNone(id)
        val entity = dao.findById(id)
        if (entity != null) {
            notifier.showProgressNotification(entity.toDownloadItem())
        }
    }

    /** The chosen location when it has room for the download, else the other one. */
    suspend fun resolveStorageLocation(entity: DownloadEntity, location: StorageLocation): StorageLocation {
        if (storage.hasSpaceFor(location, entity.totalBytes)) return location
        val other = if (location == StorageLocation.INTERNAL) StorageLocation.EXTERNAL else StorageLocation.INTERNAL
        if (storage.hasSpaceFor(other, entity.totalBytes)) return other
        throw IOException("Not enough storage")
    }
}
