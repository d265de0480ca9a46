/*
 * DAOs read through queryOnce or observe, which bind arguments with boundQuery and wrap the cursor
 * work in readCursor. They write through write and insert. The Cursor helpers below map columns by
 * name into entity fields, so each DAO's toEntity depends on them.
 */
package com.fentenex.cinema.data.local.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/*
 * The few pieces of Room's generated DAO code that every DAO of this database shares: a bound
 * query read off the main thread, the same query observed as a flow, a pooled write statement run
 * in a transaction, and an insert through an adapter.
 */

internal fun RoomDatabase.boundQuery(sql: String, args: Array<out Any?>): RoomSQLiteQuery {
    // SQLite parameters are 1-based, so argument i goes to position i + 1; for args ("abc", 5)
    // that is bindString(1, "abc") then bindLong(2, 5). Int and Boolean are widened to Long, with
    // Boolean as 1 or 0. Any other type, Float included, throws.
    val query = RoomSQLiteQuery.acquire(sql, args.size)
    args.forEachIndexed { index, arg ->
        val position = index + 1
        when (arg) {
            null -> query.bindNull(position)
            is String -> query.bindString(position, arg)
            is Long -> query.bindLong(position, arg)
            is Int -> query.bindLong(position, arg.toLong())
            is Boolean -> query.bindLong(position, if (arg) 1L else 0L)
            is Double -> query.bindDouble(position, arg)
            else -> throw IllegalArgumentException("Cannot bind $arg at index $position")
        }
    }
    return query
}

internal fun <T> RoomDatabase.readCursor(query: RoomSQLiteQuery, read: (Cursor) -> T): Callable<T> = Callable {
    // The cursor is closed in finally even when read throws, so read must take everything it needs
    // before it returns.
    val cursor = query(this, query, false, null)
    try {
        read(cursor)
    } finally {
        cursor.close()
    }
}

/** Runs [sql] once and reads the whole cursor with [read]. */
internal suspend fun <T> RoomDatabase.queryOnce(sql: String, vararg args: Any?, read: (Cursor) -> T): T {
    val query = boundQuery(sql, args)
    // The query goes back to Room's shared pool only after execute has run the callable that still
    // reads it.
    return try {
        CoroutinesRoom.execute(this, false, null, readCursor(query, read))
    } finally {
        query.release()
    }
}

/** Runs [sql] now and again each time one of [tables] changes. */
internal fun <T> RoomDatabase.observe(tables: Array<String>, sql: String, vararg args: Any?, read: (Cursor) -> T): Flow<T> {
    // The same bound query is re-run on every change, so tables must name every table the SQL
    // reads, or changes to a missing table never emit.
    val query = boundQuery(sql, args)
    return CoroutinesRoom.createFlow(this, false, tables, readCursor(query, read))
}

/** Binds and runs a pooled UPDATE or DELETE in its own transaction. */
internal suspend fun RoomDatabase.write(pool: SharedSQLiteStatement, bind: SupportSQLiteStatement.() -> Unit) {
    // The statement is bound before the transaction begins and returned to the pool in the outer
    // finally, so it is released even when binding or the update throws. Reaching endTransaction
    // without setTransactionSuccessful rolls the change back. The affected-row count is dropped.
    CoroutinesRoom.execute(this, true, Callable {
        val statement = pool.acquire()
        try {
            statement.bind()
            beginTransaction()
            try {
                statement.executeUpdateDelete()
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        } finally {
            pool.release(statement)
        }
    })
}

/** Inserts [entity] through [adapter] in its own transaction. */
internal suspend fun <T> RoomDatabase.insert(adapter: EntityInsertionAdapter<T>, entity: T) {
    CoroutinesRoom.execute(this, true, Callable {
        beginTransaction()
        try {
            adapter.insert(entity)
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    })
}

/**
 * Null goes to bindNull, so nullable entity fields can use one call; the Int overload widens to
 * Long.
 */
internal fun SupportSQLiteStatement.bindNullable(index: Int, value: String?) {
    if (value == null) bindNull(index) else bindString(index, value)
}

internal fun SupportSQLiteStatement.bindNullable(index: Int, value: Long?) {
    if (value == null) bindNull(index) else bindLong(index, value)
}

internal fun SupportSQLiteStatement.bindNullable(index: Int, value: Int?) {
    if (value == null) bindNull(index) else bindLong(index, value.toLong())
}

/**
 * Columns are found by name, so a missing column throws instead of reading a wrong index. The
 * plain readers suit NOT NULL columns, while the OrNull ones check isNull first.
 */
internal fun Cursor.string(column: String): String = getString(getColumnIndexOrThrow(column))

internal fun Cursor.stringOrNull(column: String): String? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

internal fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))

internal fun Cursor.intOrNull(column: String): Int? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) }

internal fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))

internal fun Cursor.longOrNull(column: String): Long? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }

internal fun Cursor.double(column: String): Double = getDouble(getColumnIndexOrThrow(column))

internal fun <T> Cursor.list(row: Cursor.() -> T): List<T> {
    // Reading starts at the cursor's current position, which is before the first row for a fresh
    // cursor, and the list is sized by count. An empty cursor gives an empty list.
    val rows = ArrayList<T>(count)
    while (moveToNext()) rows.add(row())
    return rows
}

/**
 * Only the first row is read; an empty result gives null, which the LIMIT 1 lookups rely on.
 */
internal fun <T> Cursor.firstOrNull(row: Cursor.() -> T): T? = if (moveToFirst()) row() else null
