/*
 * Keeps the watchlist table. Whole rows are upserted through a replace-on-conflict adapter,
 * removals run as pooled statements, and reads map rows back with toEntity. Media type and genre
 * ids are stored as strings through DateConverter and read back through its matching functions, so
 * both sides must change together. All flows watch TABLES and re-query on any watchlist write.
 */
package com.fentenex.cinema.data.local.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.dao.WatchlistDao
import app.dao.WatchlistStatementPool
import app.download.entity.WatchlistEntity
import com.fentenex.cinema.domain.model.MediaType
import converter.DateConverter
import kotlinx.coroutines.flow.Flow

class WatchlistDao_Impl(private val db: RoomDatabase) : WatchlistDao {
    private val insertAdapter = object : EntityInsertionAdapter<WatchlistEntity>(db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `watchlist` (`media_id`,`media_type`,`title`,`poster_path`,`backdrop_path`,`overview`,`release_date`,`vote_average`,`genre_ids`,`added_at`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        // Positions follow createQuery's column list. Genre ids become one string column and the
        // vote average a double.
        override fun bind(statement: SupportSQLiteStatement, entity: WatchlistEntity) {
            statement.bindLong(1, entity.mediaId.toLong())
            statement.bindString(2, DateConverter.mediaTypeToString(entity.mediaType))
            statement.bindString(3, entity.title)
            statement.bindNullable(4, entity.posterPath)
            statement.bindNullable(5, entity.backdropPath)
            statement.bindString(6, entity.overview)
            statement.bindNullable(7, entity.releaseDate)
            statement.bindDouble(8, entity.voteAverage)
            statement.bindString(9, DateConverter.fromIntList(entity.genreIds))
            statement.bindLong(10, entity.addedAt)
        }
    }
    private val deleteByIdPool = WatchlistStatementPool(db, 0)
    private val deleteByTypePool = WatchlistStatementPool(db, 1)
    private val deleteAllPool = WatchlistStatementPool(db, 2)

    override suspend fun getAll(): List<WatchlistEntity> =
        db.queryOnce("SELECT * FROM watchlist ORDER BY added_at DESC") { it.list { toEntity() } }

    override fun observeAll(): Flow<List<WatchlistEntity>> =
        db.observe(TABLES, "SELECT * FROM watchlist ORDER BY added_at DESC") { it.list { toEntity() } }

    /**
     * EXISTS returns one row holding 1 or 0, so the result is true only when a matching row is
     * present.
     */
    override fun observeIsInWatchlist(mediaId: Int, mediaType: MediaType): Flow<Boolean> =
        db.observe(TABLES, "SELECT EXISTS(SELECT 1 FROM watchlist WHERE media_id = ? AND media_type = ?)",
            mediaId, DateConverter.mediaTypeToString(mediaType)) { it.moveToFirst() && it.getInt(0) != 0 }

    /**
     * COUNT(*) gives one row; 0 is only a fallback.
     */
    override fun observeCount(): Flow<Int> =
        db.observe(TABLES, "SELECT COUNT(*) FROM watchlist") { if (it.moveToFirst()) it.getInt(0) else 0 }

    override suspend fun upsert(entity: WatchlistEntity) = db.insert(insertAdapter, entity)

    /**
     * The id is bound at 1 and the media type at 2, the same pair the membership check uses.
     */
    override suspend fun delete(mediaId: Int, mediaType: MediaType) = db.write(deleteByIdPool) {
        bindLong(1, mediaId.toLong())
        bindString(2, DateConverter.mediaTypeToString(mediaType))
    }

    override suspend fun deleteByType(mediaType: MediaType) = db.write(deleteByTypePool) {
        bindString(1, DateConverter.mediaTypeToString(mediaType))
    }

    override suspend fun clearAll() = db.write(deleteAllPool) {}

    /**
     * Mirrors the adapter's binding; genre_ids is parsed back into a list with toIntList.
     */
    private fun Cursor.toEntity() = WatchlistEntity(
        mediaId = int("media_id"),
        mediaType = DateConverter.toMediaType(string("media_type")),
        title = string("title"),
        posterPath = stringOrNull("poster_path"),
        backdropPath = stringOrNull("backdrop_path"),
        overview = string("overview"),
        releaseDate = stringOrNull("release_date"),
        voteAverage = double("vote_average"),
        genreIds = DateConverter.toIntList(string("genre_ids")),
        addedAt = long("added_at"),
    )

    private companion object {
        val TABLES = arrayOf("watchlist")
    }
}
