/*
 * Implements watch history storage on top of a DAO, turning each entity row into a WatchProgress
 * on every read and building an entity on write. The observe methods return Flows that remap each
 * emitted list, so they keep following the database.
 */
package app.catalog

import app.dao.WatchHistoryDao
import app.download.entity.WatchHistoryEntity
import app.repository.WatchHistoryRepository
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProgressRepository(
    val dao: WatchHistoryDao,
) : WatchHistoryRepository {

    override suspend fun findByKey(key: String): WatchProgress? =
        dao.findByKey(key)?.toWatchProgress()

    override suspend fun getAll(): List<WatchProgress> = dao.getAll().map { it.toWatchProgress() }

    override suspend fun upsert(progress: WatchProgress) {
        // The arguments are positional, so their order must match the WatchHistoryEntity
        // constructor exactly; swapping two fields of the same type would still compile and store
        // the wrong data.
        dao.upsert(
            WatchHistoryEntity(
                progress.key,
                progress.mediaId,
                progress.mediaType,
                progress.title,
                progress.subtitle,
                progress.posterPath,
                progress.backdropPath,
                progress.stillPath,
                progress.seasonNumber,
                progress.episodeNumber,
                progress.episodeId,
                progress.positionMs,
                progress.durationMs,
                progress.lastWatchedAt,
                progress.completed,
                progress.totalEpisodesInSeason,
            )
        )
    }

    override fun observeAll(): Flow<List<WatchProgress>> =
        dao.observeAll().map { rows -> rows.map { it.toWatchProgress() } }

    override fun observeContinueWatching(limit: Int): Flow<List<WatchProgress>> =
        // Only entries that are started but not yet finished.
        dao.observeContinueWatching(limit).map { value ->
            value.map { it.toWatchProgress() }
                .filter { it.durationMs > 0 && it.progress in 0.005f..0.970f }
        }

    override fun observeByMedia(mediaId: Int, mediaType: MediaType): Flow<List<WatchProgress>> =
        dao.observeByMedia(mediaId, mediaType).map { rows -> rows.map { it.toWatchProgress() } }

    override suspend fun delete(key: String) = dao.deleteByKey(key)

    override suspend fun clearAll() = dao.clearAll()
}
