/*
 * Download operations keyed by a string id, all of them suspending. Only preparing a download
 * reports failure as a value; the others return Unit, so any failure there can only surface as a
 * thrown exception.
 */
package app.catalog

import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadRequest

/** Downloads as the receivers and screens see them; DownloadRepositoryImpl is the app's one. */
interface DownloadRepository {
    suspend fun prepareDownload(request: DownloadRequest): Result<DownloadItem>

    suspend fun requeueDownload(downloadId: String)

    suspend fun pauseDownload(downloadId: String)

    suspend fun restartDownload(downloadId: String)

    suspend fun cancelDownload(downloadId: String)

    suspend fun resumeAllDownloads()
}
