/*
 * Reads and writes the downloads table. Whole rows go in through one INSERT OR REPLACE adapter,
 * targeted updates and deletes run through DownloadStatementPool instances, and reads turn each
 * cursor row into a DownloadEntity with toEntity. Queries returning Flow pass TABLES to
 * db.observe, while the suspend queries run once through db.queryOnce. Status is stored as the
 * DownloadStatus constant name, and the SQL below filters on those names as string literals, so
 * the enum and these queries must agree.
 */
package com.fentenex.cinema.data.local.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.dao.DownloadDao
import app.dao.DownloadStatementPool
import app.download.entity.DownloadEntity
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType
import converter.DateConverter
import kotlinx.coroutines.flow.Flow

class DownloadDao_Impl(val db: RoomDatabase) : DownloadDao {
    /**
     * INSERT OR REPLACE deletes a row that clashes on a primary or unique key and writes the new
     * one. As a result, upsert overwrites every column, progress and timestamps included. The 31
     * placeholders must stay in step with bind positions 1 to 31 below.
     */
    private val insertAdapter = object : EntityInsertionAdapter<DownloadEntity>(db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `downloads` (`id`,`media_id`,`media_type`,`title`,`subtitle`,`poster_path`,`backdrop_path`,`still_path`,`season_number`,`episode_number`,`episode_id`,`overview`,`runtime_minutes`,`release_date`,`vote_average`,`source_url`,`source_label`,`file_path`,`file_name`,`mime_type`,`quality`,`status`,`downloaded_bytes`,`total_bytes`,`speed_bps`,`error_message`,`created_at`,`updated_at`,`completed_at`,`work_request_id`,`imdb_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: DownloadEntity) {
            statement.bindString(1, entity.id)
            // Statements bind integers as Long, so Int fields are widened here and narrowed again
            // by int() in toEntity.
            statement.bindLong(2, entity.mediaId.toLong())
            // Stored with the same DateConverter call the media queries use in their WHERE
            // clauses, and read back with DateConverter.toMediaType. All three must agree on the
            // text for each MediaType.
            statement.bindString(3, DateConverter.mediaTypeToString(entity.mediaType))
            statement.bindString(4, entity.title)
            statement.bindString(5, entity.subtitle)
            statement.bindNullable(6, entity.posterPath)
            statement.bindNullable(7, entity.backdropPath)
            statement.bindNullable(8, entity.stillPath)
            statement.bindNullable(9, entity.seasonNumber)
            statement.bindNullable(10, entity.episodeNumber)
            statement.bindNullable(11, entity.episodeId)
            statement.bindString(12, entity.overview)
            statement.bindNullable(13, entity.runtimeMinutes)
            statement.bindNullable(14, entity.releaseDate)
            statement.bindDouble(15, entity.voteAverage)
            statement.bindNullable(16, entity.sourceUrl)
            statement.bindString(17, entity.sourceLabel)
            statement.bindNullable(18, entity.filePath)
            statement.bindString(19, entity.fileName)
            statement.bindString(20, entity.mimeType)
            statement.bindString(21, entity.quality)
            // The constant's name is stored, and toEntity parses it with DownloadStatus.valueOf.
            // Renaming a constant therefore makes existing rows throw when read.
            statement.bindString(22, entity.status.name)
            statement.bindLong(23, entity.downloadedBytes)
            statement.bindLong(24, entity.totalBytes)
            statement.bindLong(25, entity.speedBytesPerSecond)
            statement.bindNullable(26, entity.errorMessage)
            statement.bindLong(27, entity.createdAt)
            statement.bindLong(28, entity.updatedAt)
            statement.bindNullable(29, entity.completedAt)
            statement.bindNullable(30, entity.workRequestId)
            statement.bindNullable(31, entity.imdbId)
        }
    }
    /**
     * Each pool is built with a distinct number: 0 to 11 here and 12 to 19 in the other DAOs, none
     * repeated.
     */
    private val pauseAllPool = DownloadStatementPool(db, 0)
    private val resumeAllPool = DownloadStatementPool(db, 1)
    private val resetInterruptedPool = DownloadStatementPool(db, 2)
    private val deleteByIdPool = DownloadStatementPool(db, 3)
    private val deleteCompletedPool = DownloadStatementPool(db, 4)
    private val deleteAllPool = DownloadStatementPool(db, 5)
    private val statusPool = DownloadStatementPool(db, 6)
    private val statusErrorPool = DownloadStatementPool(db, 7)
    private val progressPool = DownloadStatementPool(db, 8)
    private val sourcePool = DownloadStatementPool(db, 9)
    private val completedPool = DownloadStatementPool(db, 10)
    private val workIdPool = DownloadStatementPool(db, 11)

    override suspend fun findById(id: String): DownloadEntity? =
        db.queryOnce("SELECT * FROM downloads WHERE id = ? LIMIT 1", id) { it.firstOrNull { toEntity() } }

    override suspend fun getAll(): List<DownloadEntity> =
        db.queryOnce("SELECT * FROM downloads ORDER BY created_at DESC") { it.list { toEntity() } }

    /**
     * Newest first by created_at, the same query as getAll. It runs through db.observe with TABLES
     * instead of once.
     */
    override fun observeAll(): Flow<List<DownloadEntity>> =
        db.observe(TABLES, "SELECT * FROM downloads ORDER BY created_at DESC") { it.list { toEntity() } }

    override fun observeById(id: String): Flow<DownloadEntity?> =
        db.observe(TABLES, "SELECT * FROM downloads WHERE id = ? LIMIT 1", id) { it.firstOrNull { toEntity() } }

    /**
     * SQLite sorts NULL before other values in ascending order, so rows with no season_number come
     * first, followed by episodes such as S1E1, S1E2, S2E1.
     */
    override fun observeByMedia(mediaId: Int, mediaType: MediaType): Flow<List<DownloadEntity>> =
        db.observe(TABLES, "SELECT * FROM downloads WHERE media_id = ? AND media_type = ? ORDER BY season_number ASC, episode_number ASC",
            mediaId, DateConverter.mediaTypeToString(mediaType)) { it.list { toEntity() } }

    override fun observeCompleted(): Flow<List<DownloadEntity>> =
        db.observe(TABLES, "SELECT * FROM downloads WHERE status = 'COMPLETED' ORDER BY completed_at DESC") { it.list { toEntity() } }

    /**
     * COUNT always yields one row. The moveToFirst check still falls back to 0 if the cursor is
     * empty.
     */
    override fun activeCount(): Flow<Int> =
        db.observe(TABLES, "SELECT COUNT(*) FROM downloads WHERE status IN ('QUEUED', 'RESOLVING', 'DOWNLOADING', 'WAITING_FOR_WIFI')") {
            if (it.moveToFirst()) it.getInt(0) else 0
        }

    /**
     * Returns the completed rows for one media id and type, with the type converted exactly as on
     * insert.
     */
    override suspend fun countCompletedForMediaAndType(mediaId: Int, mediaType: MediaType): List<DownloadEntity> =
        db.queryOnce("SELECT * FROM downloads WHERE media_id = ? AND media_type = ? AND status = 'COMPLETED'",
            mediaId, DateConverter.mediaTypeToString(mediaType)) { it.list { toEntity() } }

    /**
     * Only QUEUED and WAITING_FOR_WIFI rows come back, oldest first, so they return in creation
     * order. RESOLVING and DOWNLOADING rows are not included.
     */
    override suspend fun getResumableDownloads(): List<DownloadEntity> =
        db.queryOnce("SELECT * FROM downloads WHERE status IN ('QUEUED', 'WAITING_FOR_WIFI') ORDER BY created_at ASC") { it.list { toEntity() } }

    /**
     * SUM over no rows is NULL in SQL, and COALESCE turns that into 0. With two completed rows of
     * 100 and 250 bytes the result is 350, and unfinished downloads are not counted.
     */
    override suspend fun getTotalDownloadedBytes(): Long =
        db.queryOnce("SELECT COALESCE(SUM(downloaded_bytes), 0) FROM downloads WHERE status = 'COMPLETED'") {
            if (it.moveToFirst()) it.getLong(0) else 0L
        }

    override suspend fun upsert(entity: DownloadEntity) = db.insert(insertAdapter, entity)

    /**
     * Every update here binds the new values first and the id last, in the positions the pooled
     * statement expects. Swapping positions writes values into the wrong columns.
     */
    override suspend fun updateStatus(id: String, status: DownloadStatus, updatedAt: Long) = db.write(statusPool) {
        bindString(1, status.name)
        bindLong(2, updatedAt)
        bindString(3, id)
    }

    override suspend fun updateStatusWithError(id: String, status: DownloadStatus, errorMessage: String?, updatedAt: Long) =
        db.write(statusErrorPool) {
            bindString(1, status.name)
            bindNullable(2, errorMessage)
            bindLong(3, updatedAt)
            bindString(4, id)
        }

    override suspend fun updateProgress(id: String, downloadedBytes: Long, totalBytes: Long, speedBps: Long, updatedAt: Long) =
        db.write(progressPool) {
            bindLong(1, downloadedBytes)
            bindLong(2, totalBytes)
            bindLong(3, speedBps)
            bindLong(4, updatedAt)
            bindString(5, id)
        }

    override suspend fun updateSource(
        id: String, sourceUrl: String?, sourceLabel: String, mimeType: String, fileName: String,
        filePath: String?, quality: String, updatedAt: Long,
    ) = db.write(sourcePool) {
        bindNullable(1, sourceUrl)
        bindString(2, sourceLabel)
        bindString(3, mimeType)
        bindString(4, fileName)
        bindNullable(5, filePath)
        bindString(6, quality)
        bindLong(7, updatedAt)
        bindString(8, id)
    }

    /**
     * completedAt fills both the third and fourth parameters, so one timestamp goes into two
     * placeholders. For example, completedAt = 1000 binds 1000 at both.
     */
    override suspend fun markCompleted(id: String, downloadedBytes: Long, totalBytes: Long, completedAt: Long) =
        db.write(completedPool) {
            bindLong(1, downloadedBytes)
            bindLong(2, totalBytes)
            bindLong(3, completedAt)
            bindLong(4, completedAt)
            bindString(5, id)
        }

    override suspend fun updateWorkId(id: String, workRequestId: String?, updatedAt: Long) = db.write(workIdPool) {
        bindNullable(1, workRequestId)
        bindLong(2, updatedAt)
        bindString(3, id)
    }

    /**
     * These bulk writes bind only the timestamp. Which rows they touch and what they set is fixed
     * in the pooled statement.
     */
    override suspend fun pauseAll(updatedAt: Long) = db.write(pauseAllPool) { bindLong(1, updatedAt) }

    override suspend fun resumeAll(updatedAt: Long) = db.write(resumeAllPool) { bindLong(1, updatedAt) }

    override suspend fun resetInterrupted(updatedAt: Long) = db.write(resetInterruptedPool) { bindLong(1, updatedAt) }

    override suspend fun deleteById(id: String) = db.write(deleteByIdPool) { bindString(1, id) }

    /**
     * Empty bind blocks: these statements take no parameters.
     */
    override suspend fun deleteCompleted() = db.write(deleteCompletedPool) {}

    override suspend fun clearAll() = db.write(deleteAllPool) {}

    /**
     * Columns are read by name, so the order of SELECT * does not matter. A renamed column must
     * change here and in the insert query together, and optional columns use the OrNull readers.
     */
    private fun Cursor.toEntity() = DownloadEntity(
        id = string("id"),
        mediaId = int("media_id"),
        mediaType = DateConverter.toMediaType(string("media_type")),
        title = string("title"),
        subtitle = string("subtitle"),
        posterPath = stringOrNull("poster_path"),
        backdropPath = stringOrNull("backdrop_path"),
        stillPath = stringOrNull("still_path"),
        seasonNumber = intOrNull("season_number"),
        episodeNumber = intOrNull("episode_number"),
        episodeId = intOrNull("episode_id"),
        overview = string("overview"),
        runtimeMinutes = intOrNull("runtime_minutes"),
        releaseDate = stringOrNull("release_date"),
        voteAverage = double("vote_average"),
        sourceUrl = stringOrNull("source_url"),
        sourceLabel = string("source_label"),
        filePath = stringOrNull("file_path"),
        fileName = string("file_name"),
        mimeType = string("mime_type"),
        quality = string("quality"),
        status = DownloadStatus.valueOf(string("status")),
        downloadedBytes = long("downloaded_bytes"),
        totalBytes = long("total_bytes"),
        speedBytesPerSecond = long("speed_bps"),
        errorMessage = stringOrNull("error_message"),
        createdAt = long("created_at"),
        updatedAt = long("updated_at"),
        completedAt = longOrNull("completed_at"),
        workRequestId = stringOrNull("work_request_id"),
        imdbId = stringOrNull("imdb_id"),
    )

    /**
     * The one table the Flow queries are tied to. A query that reads another table would need that
     * name here too.
     */
    private companion object {
        val TABLES = arrayOf("downloads")
    }
}
