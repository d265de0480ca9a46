/*
 * Caches a string payload under a key, with an update time and an optional expiry time.
 */
package app.download.entity

data class PreferenceCacheEntity(
    val key: String,
    val payload: String,
    val updatedAt: Long,
    val expiresAt: Long?,
)
