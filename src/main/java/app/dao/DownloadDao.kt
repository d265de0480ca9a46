/*
 * Declares the storage calls for downloads: suspend functions for one-shot reads and writes, and
 * Flow queries for watching lists, one row, one title's rows and the active count. Writes find a
 * row by its string id and take updatedAt to stamp the change.
 */
package app.dao

import app.download.entity.DownloadEntity
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.flow.Flow

/** The `downloads` table. Status is stored as the enum name. */
interface DownloadDao {
    /**
     * Null when no row has this id.
     */
    suspend fun findById(id: String): DownloadEntity?

    /** Newest first. */
    suspend fun getAll(): List<DownloadEntity>

    fun observeAll(): Flow<List<DownloadEntity>>

    /**
     * The element is nullable, so anyone watching must handle the row being absent.
     */
    fun observeById(id: String): Flow<DownloadEntity?>

    /** One title's downloads, episodes in season and episode order. */
    fun observeByMedia(mediaId: Int, mediaType: MediaType): Flow<List<DownloadEntity>>

    /** Finished downloads, most recently completed first. */
    fun observeCompleted(): Flow<List<DownloadEntity>>

    /** How many downloads are queued, resolving, downloading or waiting for Wi-Fi. */
    fun activeCount(): Flow<Int>

    /** The completed downloads of one title. */
    suspend fun countCompletedForMediaAndType(mediaId: Int, mediaType: MediaType): List<DownloadEntity>

    /** Downloads that were queued or interrupted and can run again, oldest first. */
    suspend fun getResumableDownloads(): List<DownloadEntity>

    /** Bytes on disk of every completed download. */
    suspend fun getTotalDownloadedBytes(): Long

    suspend fun upsert(entity: DownloadEntity)

    /**
     * The default updatedAt is evaluated on each call, so leaving it out stamps the current time.
     */
    suspend fun updateStatus(id: String, status: DownloadStatus, updatedAt: Long = System.currentTimeMillis())

    suspend fun updateStatusWithError(id: String, status: DownloadStatus, errorMessage: String?, updatedAt: Long = System.currentTimeMillis())

    /**
     * Unlike the status updates, updatedAt has no default here and must be passed.
     */
    suspend fun updateProgress(id: String, downloadedBytes: Long, totalBytes: Long, speedBps: Long, updatedAt: Long)

    /**
     * Only sourceUrl and filePath may be null; the label, MIME type, file name and quality must
     * always be given.
     */
    suspend fun updateSource(id: String, sourceUrl: String?, sourceLabel: String, mimeType: String, fileName: String, filePath: String?, quality: String, updatedAt: Long)

    suspend fun markCompleted(id: String, downloadedBytes: Long, totalBytes: Long, completedAt: Long)

    suspend fun updateWorkId(id: String, workRequestId: String?, updatedAt: Long = System.currentTimeMillis())

    /** Pauses every active download. */
    suspend fun pauseAll(updatedAt: Long)

    /** Queues paused, failed and Wi-Fi-waiting downloads again. */
    suspend fun resumeAll(updatedAt: Long)

    /** Puts downloads cut off mid-transfer back in the queue. */
    suspend fun resetInterrupted(updatedAt: Long)

    suspend fun deleteById(id: String)

    suspend fun deleteCompleted()

    suspend fun clearAll()
}
