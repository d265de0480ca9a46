/*
 * Stores and reads per-download episode details in downloaded_episode_metadata. Whole rows are
 * written through one INSERT OR REPLACE adapter, and lookups go by download_id, mapping columns by
 * name into EpisodeMetadataEntity. Deletes run through three pooled statements: by download id, by
 * tv_id, and for every row.
 */
package com.fentenex.cinema.data.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.dao.DownloadStatementPool
import app.dao.EpisodeMetadataDao
import app.download.entity.EpisodeMetadataEntity

class EpisodeMetadataDao_Impl(private val db: RoomDatabase) : EpisodeMetadataDao {
    /**
     * A row clashing on a primary or unique key is replaced in full, saved_at included. The 16
     * placeholders line up with bind positions 1 to 16.
     */
    private val insertAdapter = object : EntityInsertionAdapter<EpisodeMetadataEntity>(db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `downloaded_episode_metadata` (`download_id`,`tv_id`,`show_name`,`show_poster_path`,`show_backdrop_path`,`season_number`,`episode_number`,`episode_id`,`episode_name`,`overview`,`still_path`,`air_date`,`runtime`,`vote_average`,`total_episodes_in_season`,`saved_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: EpisodeMetadataEntity) {
            statement.bindString(1, entity.downloadId)
            statement.bindLong(2, entity.tvId.toLong())
            statement.bindString(3, entity.showName)
            statement.bindNullable(4, entity.showPosterPath)
            statement.bindNullable(5, entity.showBackdropPath)
            // Season, episode and episode id are required Int fields, widened to Long for binding.
            // Among the numbers, only runtime is optional.
            statement.bindLong(6, entity.seasonNumber.toLong())
            statement.bindLong(7, entity.episodeNumber.toLong())
            statement.bindLong(8, entity.episodeId.toLong())
            statement.bindString(9, entity.episodeName)
            statement.bindString(10, entity.overview)
            statement.bindNullable(11, entity.stillPath)
            statement.bindNullable(12, entity.airDate)
            statement.bindNullable(13, entity.runtime)
            statement.bindDouble(14, entity.voteAverage)
            statement.bindLong(15, entity.totalEpisodesInSeason.toLong())
            statement.bindLong(16, entity.savedAt)
        }
    }
    /**
     * Numbers 12 to 14 continue after DownloadDao_Impl's 0 to 11, so no two pools share one.
     */
    private val deleteByDownloadPool = DownloadStatementPool(db, 12)
    private val deleteByTvPool = DownloadStatementPool(db, 13)
    private val deleteAllPool = DownloadStatementPool(db, 14)

    /**
     * LIMIT 1 means at most one entity comes back for a download id, the first match the scan
     * reaches.
     */
    override suspend fun findByDownloadId(downloadId: String): EpisodeMetadataEntity? =
        db.queryOnce("SELECT * FROM downloaded_episode_metadata WHERE download_id = ? LIMIT 1", downloadId) { cursor ->
            cursor.firstOrNull {
                EpisodeMetadataEntity(
                    downloadId = string("download_id"),
                    tvId = int("tv_id"),
                    showName = string("show_name"),
                    showPosterPath = stringOrNull("show_poster_path"),
                    showBackdropPath = stringOrNull("show_backdrop_path"),
                    seasonNumber = int("season_number"),
                    episodeNumber = int("episode_number"),
                    episodeId = int("episode_id"),
                    episodeName = string("episode_name"),
                    overview = string("overview"),
                    stillPath = stringOrNull("still_path"),
                    airDate = stringOrNull("air_date"),
                    runtime = intOrNull("runtime"),
                    voteAverage = double("vote_average"),
                    totalEpisodesInSeason = int("total_episodes_in_season"),
                    savedAt = long("saved_at"),
                )
            }
        }

    override suspend fun upsert(entity: EpisodeMetadataEntity) = db.insert(insertAdapter, entity)

    override suspend fun deleteByDownloadId(downloadId: String) = db.write(deleteByDownloadPool) { bindString(1, downloadId) }

    /**
     * tv_id is stored as a long, so the Int argument is widened the same way it is on insert.
     */
    override suspend fun deleteByTvId(tvId: Int) = db.write(deleteByTvPool) { bindLong(1, tvId.toLong()) }

    override suspend fun clearAll() = db.write(deleteAllPool) {}
}
