/*
 * Stores cached payloads by string key: get gives null for a missing key, put writes a whole
 * entity, and deleteExpired takes the current time from the caller.
 */
package app.dao

import app.download.entity.PreferenceCacheEntity

/** The `preference_cache` table: JSON payloads stored by key, with an optional expiry. */
interface PreferenceCacheDao {
    suspend fun get(key: String): PreferenceCacheEntity?

    suspend fun put(entity: PreferenceCacheEntity)

    suspend fun delete(key: String)

    /** Deletes the entries that expired before [now]; entries without expiry stay. */
    suspend fun deleteExpired(now: Long)

    suspend fun clearAll()
}
