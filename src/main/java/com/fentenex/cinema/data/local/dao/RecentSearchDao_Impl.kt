/*
 * Keeps the recent-search list in the recent_searches table. Inserts go through a
 * replace-on-conflict adapter, and deletes and trimming go through pooled statements via the
 * shared write helper. The list is read as a flow that re-runs its query each time that table
 * changes. Every write runs in its own transaction off the main thread.
 */
package com.fentenex.cinema.data.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.dao.DownloadStatementPool
import app.dao.RecentSearchDao
import app.download.entity.RecentSearchEntity
import kotlinx.coroutines.flow.Flow

class RecentSearchDao_Impl(private val db: RoomDatabase) : RecentSearchDao {
    private val insertAdapter = object : EntityInsertionAdapter<RecentSearchEntity>(db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `recent_searches` (`query`,`searched_at`) VALUES (?,?)"

        // Positions follow createQuery's column list: query at 1 and searched_at at 2.
        override fun bind(statement: SupportSQLiteStatement, entity: RecentSearchEntity) {
            statement.bindString(1, entity.query)
            statement.bindLong(2, entity.searchedAt)
        }
    }
    private val deleteByQueryPool = DownloadStatementPool(db, 20)
    private val deleteAllPool = DownloadStatementPool(db, 21)
    private val trimPool = DownloadStatementPool(db, 22)

    override fun observeRecent(): Flow<List<RecentSearchEntity>> =
        db.observe(arrayOf("recent_searches"), "SELECT * FROM recent_searches ORDER BY searched_at DESC") { cursor ->
            cursor.list { RecentSearchEntity(query = string("query"), searchedAt = long("searched_at")) }
        }

    override suspend fun insert(entity: RecentSearchEntity) = db.insert(insertAdapter, entity)

    override suspend fun delete(query: String) = db.write(deleteByQueryPool) { bindString(1, query) }

    override suspend fun clearAll() = db.write(deleteAllPool) {}

    /**
     * keep is widened to Long and is the only parameter bound.
     */
    override suspend fun trim(keep: Int) = db.write(trimPool) { bindLong(1, keep.toLong()) }
}
