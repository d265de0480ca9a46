/*
 * Keys episode details by download id for single lookups and deletes, and can also drop every
 * episode of one show by its TV id.
 */
package app.dao

import app.download.entity.EpisodeMetadataEntity

/** The `downloaded_episode_metadata` table: show and episode details kept for offline episodes. */
interface EpisodeMetadataDao {
    suspend fun findByDownloadId(downloadId: String): EpisodeMetadataEntity?

    suspend fun upsert(entity: EpisodeMetadataEntity)

    suspend fun deleteByDownloadId(downloadId: String)

    suspend fun deleteByTvId(tvId: Int)

    suspend fun clearAll()
}
