/*
 * Saves and reads title metadata in offline_media_metadata, looked up and deleted by the pair of
 * media id and media type. Rows are written whole through an INSERT OR REPLACE adapter and read
 * back by column name into OfflineMediaEntity. The media type and the genre list both pass through
 * DateConverter in each direction.
 */
package com.fentenex.cinema.data.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.dao.DownloadStatementPool
import app.dao.OfflineMediaDao
import app.download.entity.OfflineMediaEntity
import com.fentenex.cinema.domain.model.MediaType
import converter.DateConverter

class OfflineMediaDao_Impl(private val db: RoomDatabase) : OfflineMediaDao {
    /**
     * A row clashing on a primary or unique key is replaced in full, so saving a title again
     * rewrites saved_at and every other column.
     */
    private val insertAdapter = object : EntityInsertionAdapter<OfflineMediaEntity>(db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `offline_media_metadata` (`media_id`,`media_type`,`title`,`overview`,`poster_path`,`backdrop_path`,`release_date`,`runtime`,`vote_average`,`genres`,`imdb_id`,`saved_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: OfflineMediaEntity) {
            statement.bindLong(1, entity.mediaId.toLong())
            statement.bindString(2, DateConverter.mediaTypeToString(entity.mediaType))
            statement.bindString(3, entity.title)
            statement.bindString(4, entity.overview)
            statement.bindNullable(5, entity.posterPath)
            statement.bindNullable(6, entity.backdropPath)
            statement.bindNullable(7, entity.releaseDate)
            statement.bindNullable(8, entity.runtime)
            statement.bindDouble(9, entity.voteAverage)
            // The genre list is flattened to one string here and split back by
            // DateConverter.toStringList in get, so the two conversions must stay inverse. This
            // code always writes a string to the column.
            statement.bindString(10, DateConverter.fromStringList(entity.genres))
            statement.bindNullable(11, entity.imdbId)
            statement.bindLong(12, entity.savedAt)
        }
    }
    private val deletePool = DownloadStatementPool(db, 15)
    private val deleteAllPool = DownloadStatementPool(db, 16)

    /**
     * The media type must go through the same DateConverter call as on insert, or the string
     * comparison matches no row.
     */
    override suspend fun get(mediaId: Int, mediaType: MediaType): OfflineMediaEntity? =
        db.queryOnce("SELECT * FROM offline_media_metadata WHERE media_id = ? AND media_type = ? LIMIT 1",
            mediaId, DateConverter.mediaTypeToString(mediaType)) { cursor ->
            cursor.firstOrNull {
                OfflineMediaEntity(
                    mediaId = int("media_id"),
                    mediaType = DateConverter.toMediaType(string("media_type")),
                    title = string("title"),
                    overview = string("overview"),
                    posterPath = stringOrNull("poster_path"),
                    backdropPath = stringOrNull("backdrop_path"),
                    releaseDate = stringOrNull("release_date"),
                    runtime = intOrNull("runtime"),
                    voteAverage = double("vote_average"),
                    genres = DateConverter.toStringList(string("genres")),
                    imdbId = stringOrNull("imdb_id"),
                    savedAt = long("saved_at"),
                )
            }
        }

    override suspend fun upsert(entity: OfflineMediaEntity) = db.insert(insertAdapter, entity)

    /**
     * Binds the pair in the same order and form as get: the id widened to Long and the type as its
     * stored string.
     */
    override suspend fun delete(mediaId: Int, mediaType: MediaType) = db.write(deletePool) {
        bindLong(1, mediaId.toLong())
        bindString(2, DateConverter.mediaTypeToString(mediaType))
    }

    override suspend fun deleteAll() = db.write(deleteAllPool) {}
}
