/*
 * Stores playback progress per key in watch_history and returns it as one-shot reads and flows.
 * Whole rows are written by the upsert adapter, and pooled update and delete statements change
 * rows in place. Every read goes through toEntity, so its column names, the adapter's binding
 * order and the DateConverter media-type strings must stay in step. Every flow lists TABLES, so
 * any write to watch_history makes all of them re-query.
 */
package com.fentenex.cinema.data.local.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.dao.DownloadStatementPool
import app.dao.WatchHistoryDao
import app.download.entity.WatchHistoryEntity
import com.fentenex.cinema.domain.model.MediaType
import converter.DateConverter
import kotlinx.coroutines.flow.Flow

class WatchHistoryDao_Impl(private val db: RoomDatabase) : WatchHistoryDao {
    private val insertAdapter = object : EntityInsertionAdapter<WatchHistoryEntity>(db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `watch_history` (`key`,`media_id`,`media_type`,`title`,`subtitle`,`poster_path`,`backdrop_path`,`still_path`,`season_number`,`episode_number`,`episode_id`,`position_ms`,`duration_ms`,`last_watched_at`,`completed`,`total_episodes_in_season`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Positions follow the column list one to one, 16 in all. completed is stored as 1 or 0
        // and media_type as the DateConverter string, the same forms the queries and toEntity
        // expect.
        override fun bind(statement: SupportSQLiteStatement, entity: WatchHistoryEntity) {
            statement.bindString(1, entity.key)
            statement.bindLong(2, entity.mediaId.toLong())
            statement.bindString(3, DateConverter.mediaTypeToString(entity.mediaType))
            statement.bindString(4, entity.title)
            statement.bindString(5, entity.subtitle)
            statement.bindNullable(6, entity.posterPath)
            statement.bindNullable(7, entity.backdropPath)
            statement.bindNullable(8, entity.stillPath)
            statement.bindNullable(9, entity.seasonNumber)
            statement.bindNullable(10, entity.episodeNumber)
            statement.bindNullable(11, entity.episodeId)
            statement.bindLong(12, entity.positionMs)
            statement.bindLong(13, entity.durationMs)
            statement.bindLong(14, entity.lastWatchedAt)
            statement.bindLong(15, if (entity.completed) 1L else 0L)
            statement.bindNullable(16, entity.totalEpisodesInSeason)
        }
    }
    private val markCompletedPool = DownloadStatementPool(db, 23)
    private val updateProgressPool = DownloadStatementPool(db, 24)
    private val deleteByKeyPool = DownloadStatementPool(db, 25)
    private val deleteByMediaPool = DownloadStatementPool(db, 26)
    private val deleteCompletedPool = DownloadStatementPool(db, 27)
    private val deleteAllPool = DownloadStatementPool(db, 28)
    private val trimPool = DownloadStatementPool(db, 29)

    override suspend fun findByKey(key: String): WatchHistoryEntity? =
        db.queryOnce("SELECT * FROM watch_history WHERE `key` = ? LIMIT 1", key) { it.firstOrNull { toEntity() } }

    override suspend fun getAll(): List<WatchHistoryEntity> =
        db.queryOnce("SELECT * FROM watch_history ORDER BY last_watched_at DESC") { it.list { toEntity() } }

    override fun observeAll(): Flow<List<WatchHistoryEntity>> =
        db.observe(TABLES, "SELECT * FROM watch_history ORDER BY last_watched_at DESC") { it.list { toEntity() } }

    override fun observeByKey(key: String): Flow<WatchHistoryEntity?> =
        db.observe(TABLES, "SELECT * FROM watch_history WHERE `key` = ? LIMIT 1", key) { it.firstOrNull { toEntity() } }

    /**
     * SQLite sorts NULL first in ascending order, so rows with no season or episode number come
     * before episode rows.
     */
    override fun observeByMedia(mediaId: Int, mediaType: MediaType): Flow<List<WatchHistoryEntity>> =
        db.observe(TABLES, "SELECT * FROM watch_history WHERE media_id = ? AND media_type = ? ORDER BY season_number ASC, episode_number ASC",
            mediaId, DateConverter.mediaTypeToString(mediaType)) { it.list { toEntity() } }

    /**
     * Only unfinished rows with some progress qualify, newest first. limit is bound when the query
     * runs, so observeContinueWatching(10) yields at most ten rows.
     */
    override fun observeContinueWatching(limit: Int): Flow<List<WatchHistoryEntity>> =
        db.observe(TABLES, "SELECT * FROM watch_history WHERE completed = 0 AND position_ms > 0 ORDER BY last_watched_at DESC LIMIT ?",
            limit) { it.list { toEntity() } }

    override suspend fun upsert(entity: WatchHistoryEntity) = db.insert(insertAdapter, entity)

    /**
     * lastWatchedAt is bound at 1 and the key at 2, the order the pooled statement's parameters
     * take.
     */
    override suspend fun markCompleted(key: String, lastWatchedAt: Long) = db.write(markCompletedPool) {
        bindLong(1, lastWatchedAt)
        bindString(2, key)
    }

    /**
     * completed is bound at 4 as 1 or 0, and the key is the last parameter at 5.
     */
    override suspend fun updateProgress(key: String, positionMs: Long, durationMs: Long, lastWatchedAt: Long, completed: Boolean) =
        db.write(updateProgressPool) {
            bindLong(1, positionMs)
            bindLong(2, durationMs)
            bindLong(3, lastWatchedAt)
            bindLong(4, if (completed) 1L else 0L)
            bindString(5, key)
        }

    override suspend fun deleteByKey(key: String) = db.write(deleteByKeyPool) { bindString(1, key) }

    /**
     * The media type is bound as the same DateConverter string the adapter writes, so it matches
     * stored rows.
     */
    override suspend fun deleteByMedia(mediaId: Int, mediaType: MediaType) = db.write(deleteByMediaPool) {
        bindLong(1, mediaId.toLong())
        bindString(2, DateConverter.mediaTypeToString(mediaType))
    }

    override suspend fun deleteCompleted() = db.write(deleteCompletedPool) {}

    override suspend fun clearAll() = db.write(deleteAllPool) {}

    override suspend fun trim(keep: Int) = db.write(trimPool) { bindLong(1, keep.toLong()) }

    /**
     * COUNT(*) always returns one row; the 0 branch is only a fallback.
     */
    override fun observeCompletedCount(): Flow<Int> =
        db.observe(TABLES, "SELECT COUNT(*) FROM watch_history WHERE completed = 1") { if (it.moveToFirst()) it.getInt(0) else 0 }

    /**
     * Finished rows add their full duration and others only their position: one finished at
     * 3,600,000 ms plus one paused at 600,000 ms sums to 4,200,000. COALESCE turns the NULL sum of
     * an empty table into 0.
     */
    override fun observeWatchTimeMs(): Flow<Long> =
        db.observe(TABLES, "SELECT COALESCE(SUM(CASE WHEN completed = 1 THEN duration_ms ELSE position_ms END), 0) FROM watch_history") {
            if (it.moveToFirst()) it.getLong(0) else 0L
        }

    override fun observeCompletedCount(mediaType: MediaType): Flow<Int> =
        db.observe(TABLES, "SELECT COUNT(*) FROM watch_history WHERE completed = 1 AND media_type = ?",
            DateConverter.mediaTypeToString(mediaType)) { if (it.moveToFirst()) it.getInt(0) else 0 }

    /**
     * Reverses the adapter's binding: completed is true for any nonzero value, and the OrNull
     * readers keep NULL columns null.
     */
    private fun Cursor.toEntity() = WatchHistoryEntity(
        key = string("key"),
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
        positionMs = long("position_ms"),
        durationMs = long("duration_ms"),
        lastWatchedAt = long("last_watched_at"),
        completed = int("completed") != 0,
        totalEpisodesInSeason = intOrNull("total_episodes_in_season"),
    )

    private companion object {
        // Every flow here shares this array, so a change to watch_history re-runs all of them.
        val TABLES = arrayOf("watch_history")
    }
}
