/*
 * Caches string payloads under a key in preference_cache, each with an update time and an optional
 * expiry. put writes through an INSERT OR REPLACE adapter, so putting an existing key replaces its
 * payload and times. get reads at most one row by key, and the deletes run pooled statements.
 */
package com.fentenex.cinema.data.local.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.dao.DownloadStatementPool
import app.dao.PreferenceCacheDao
import app.download.entity.PreferenceCacheEntity

class PreferenceCacheDao_Impl(private val db: RoomDatabase) : PreferenceCacheDao {
    private val insertAdapter = object : EntityInsertionAdapter<PreferenceCacheEntity>(db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `preference_cache` (`cache_key`,`payload`,`updated_at`,`expires_at`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: PreferenceCacheEntity) {
            statement.bindString(1, entity.key)
            statement.bindString(2, entity.payload)
            statement.bindLong(3, entity.updatedAt)
            statement.bindNullable(4, entity.expiresAt)
        }
    }
    private val deleteByKeyPool = DownloadStatementPool(db, 17)
    private val deleteExpiredPool = DownloadStatementPool(db, 18)
    private val deleteAllPool = DownloadStatementPool(db, 19)

    override suspend fun get(key: String): PreferenceCacheEntity? =
        db.queryOnce("SELECT * FROM preference_cache WHERE cache_key = ? LIMIT 1", key) { it.firstOrNull { toEntity() } }

    override suspend fun put(entity: PreferenceCacheEntity) = db.insert(insertAdapter, entity)

    override suspend fun delete(key: String) = db.write(deleteByKeyPool) { bindString(1, key) }

    /**
     * now is the only parameter and is passed on unchanged. The comparison against expires_at
     * lives in the pooled statement.
     */
    override suspend fun deleteExpired(now: Long) = db.write(deleteExpiredPool) { bindLong(1, now) }

    override suspend fun clearAll() = db.write(deleteAllPool) {}

    /**
     * entity.key maps to the cache_key column, both here and when binding.
     */
    private fun Cursor.toEntity() = PreferenceCacheEntity(
        key = string("cache_key"),
        payload = string("payload"),
        updatedAt = long("updated_at"),
        expiresAt = longOrNull("expires_at"),
    )
}
