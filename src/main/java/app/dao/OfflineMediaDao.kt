/*
 * Every lookup and delete takes the media id together with the media type; deleteAll empties the
 * table.
 */
package app.dao

import app.download.entity.OfflineMediaEntity
import com.fentenex.cinema.domain.model.MediaType

/** The `offline_media_metadata` table: details kept for titles that have downloads. */
interface OfflineMediaDao {
    suspend fun get(mediaId: Int, mediaType: MediaType): OfflineMediaEntity?

    suspend fun upsert(entity: OfflineMediaEntity)

    suspend fun delete(mediaId: Int, mediaType: MediaType)

    suspend fun deleteAll()
}
