/*
 * Implements WatchlistRepository over WatchlistDao, mapping WatchlistEntity rows to WatchlistItem
 * and back. Reads come as one-shot lists or as flows that re-map every emitted list. Writes upsert
 * rows, or delete them by media id and type.
 */
package app.catalog

import app.dao.WatchlistDao
import app.download.entity.WatchlistEntity
import app.repository.WatchlistRepository
import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.fentenex.cinema.domain.model.WatchlistItem

class WatchlistRepositoryImpl(private val dao: WatchlistDao) : WatchlistRepository {

    /**
     * Builds items in the same field order as toItem below, so the two mappings must be kept in
     * step.
     */
    override suspend fun getWatchlist(): List<WatchlistItem> =
        dao.getAll().map {
            WatchlistItem(
                it.mediaId,
                it.mediaType,
                it.title,
                it.posterPath,
                it.backdropPath,
                it.overview,
                it.releaseDate,
                it.voteAverage,
                it.genreIds,
                it.addedAt
            )
        }

    override suspend fun addToWatchlist(item: WatchlistItem) {
        // The stored fields come from the item's toMedia result, while addedAt is taken from the
        // item itself.
        val media = item.toMedia()
        val addedAt = item.addedAt
        dao.upsert(
            WatchlistEntity(
                media.id,
                media.mediaType,
                media.title,
                media.posterPath,
                media.backdropPath,
                media.overview,
                media.releaseDate,
                media.voteAverage,
                media.genreIds,
                addedAt
            )
        )
    }

    /**
     * Each list emitted by observeAll is converted row by row with toItem.
     */
    override fun observeWatchlist(): Flow<List<WatchlistItem>> =
        dao.observeAll().map { rows -> rows.map { it.toItem() } }

    override fun isInWatchlist(mediaId: Int, mediaType: MediaType): Flow<Boolean> =
        dao.observeIsInWatchlist(mediaId, mediaType)

    override suspend fun removeFromWatchlist(mediaId: Int, mediaType: MediaType) = dao.delete(mediaId, mediaType)

    override suspend fun clear() = dao.clearAll()

    private fun WatchlistEntity.toItem() = WatchlistItem(
        mediaId, mediaType, title, posterPath, backdropPath, overview, releaseDate, voteAverage, genreIds, addedAt
    )
}
