/*
 * Runs one of eleven numbered database operations, or a default one, picked by kind, using owner
 * as the holder of the database, adapter or statement pool and argument as the operation's input.
 * Kinds 0, 2, 4, 5, 7 and the default insert an entity through the owner's insertion adapter
 * inside a transaction. Kinds 1, 3, 8 and 10 take the owner's pooled statement, bind the string
 * argument as its only parameter and execute it inside a transaction. Kinds 6 and 9 run a query
 * and map its rows to entities. Owner and argument must have the types the chosen kind casts them
 * to, or call throws ClassCastException.
 */
package app.dao;

import runtime.Unit;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;

import app.common.ColumnIndexUtil;
import app.common.MediaSupport;
import app.download.entity.DownloadEntity;
import app.download.entity.EpisodeMetadataEntity;
import app.download.entity.OfflineMediaEntity;
import app.download.entity.PreferenceCacheEntity;
import app.download.entity.RecentSearchEntity;
import app.download.entity.WatchHistoryEntity;
import app.observer.DownloadRecord;
import cache.PreferenceDaoHolder;
import history.DaoHolder;
import storage.DownloadRoomHolder;
import app.db.config.SqliteStatement;

import com.fentenex.cinema.data.local.ScenaDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DaoTaskCallable implements Callable {
    /**
     * Selects the branch in both call and finalize; any value outside 0 to 10 takes the default
     * branch, a watch-history insert.
     */
    public final int kind;
    /**
     * Its concrete type depends on kind and is cast in each branch, so a mismatched kind fails
     * only when call runs.
     */
    public final Object owner;
    /**
     * Per-kind input: an entity to insert, a string bound as parameter 1, or a query to run.
     */
    public final Object argument;

    public DaoTaskCallable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                DownloadDao2 downloadDao2 = (DownloadDao2) this.owner;
                androidx.room.RoomDatabase db = (ScenaDatabase_Impl) downloadDao2.database;
                // The insert commits only if setTransactionSuccessful is reached; if insert
                // throws, the transaction stays unmarked, endTransaction in the finally rolls it
                // back and the exception propagates.
                db.beginTransaction();
                try {
                    ((DownloadInsertAdapter) downloadDao2.insertionAdapter).insert((DownloadEntity) argument);
                    db.setTransactionSuccessful();
                    // Unit.INSTANCE is the result of writes that produce no value; the finally
                    // still ends the transaction after this return value is computed.
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            case 1:
                DownloadDao2 downloadDao22 = (DownloadDao2) this.owner;
                SharedSQLiteStatement pool = (DownloadStatementPool) downloadDao22.statementPool;
                androidx.room.RoomDatabase db2 = (ScenaDatabase_Impl) downloadDao22.database;
                // The shared statement is acquired and bound before the transaction starts, and
                // the outer finally hands it back to the pool whether the update succeeds or
                // throws, so later callers of the same pool can reuse it.
                SqliteStatement acquire = pool.acquire();
                acquire.bindString(1, (String) argument);
                try {
                    db2.beginTransaction();
                    try {
                        // The affected-row count is discarded, so a string that matches no row
                        // still completes normally.
                        acquire.executeUpdateDelete();
                        db2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db2.endTransaction();
                    }
                } finally {
                    pool.release(acquire);
                }
            case 2:
                DownloadRecord downloadRecord = (DownloadRecord) this.owner;
                androidx.room.RoomDatabase db3 = (ScenaDatabase_Impl) downloadRecord.database;
                db3.beginTransaction();
                try {
                    ((CacheInsertionAdapter) downloadRecord.insertionAdapter).insert((EpisodeMetadataEntity) argument);
                    db3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db3.endTransaction();
                }
            case 3:
                DownloadRecord downloadRecord2 = (DownloadRecord) this.owner;
                SharedSQLiteStatement pool2 = (DownloadStatementPool) downloadRecord2.statementPool;
                androidx.room.RoomDatabase db4 = (ScenaDatabase_Impl) downloadRecord2.database;
                SqliteStatement acquire2 = pool2.acquire();
                acquire2.bindString(1, (String) argument);
                try {
                    db4.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        db4.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db4.endTransaction();
                    }
                } finally {
                    pool2.release(acquire2);
                }
            case 4:
                DownloadRoomHolder downloadRoomHolder = (DownloadRoomHolder) this.owner;
                androidx.room.RoomDatabase db5 = (ScenaDatabase_Impl) downloadRoomHolder.database;
                db5.beginTransaction();
                try {
                    ((MediaInsertionAdapter) downloadRoomHolder.insertionAdapter).insert((OfflineMediaEntity) argument);
                    db5.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db5.endTransaction();
                }
            case 5:
                PreferenceDaoHolder preferenceDaoHolder = (PreferenceDaoHolder) this.owner;
                androidx.room.RoomDatabase db6 = (ScenaDatabase_Impl) preferenceDaoHolder.database;
                db6.beginTransaction();
                try {
                    ((CacheInsertionAdapter) preferenceDaoHolder.insertionAdapter).insert((PreferenceCacheEntity) argument);
                    db6.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db6.endTransaction();
                }
            case 6:
                PreferenceDaoHolder preferenceDaoHolder2 = (PreferenceDaoHolder) this.owner;
                androidx.room.RoomDatabase db7 = preferenceDaoHolder2.database;
                androidx.room.RoomSQLiteQuery query = (androidx.room.RoomSQLiteQuery) argument;
                // Reads at most one cache row: the first row, if any, becomes a
                // PreferenceCacheEntity, any later rows are ignored, and an empty result returns
                // null.
                Cursor queryAndCopyCursor = MediaSupport.queryAndCopyCursor((ScenaDatabase_Impl) db7, query, false);
                try {
                    int columnIndex = ColumnIndexUtil.getColumnIndex(queryAndCopyCursor, "cache_key");
                    int columnIndex2 = ColumnIndexUtil.getColumnIndex(queryAndCopyCursor, "payload");
                    int columnIndex3 = ColumnIndexUtil.getColumnIndex(queryAndCopyCursor, "updated_at");
                    int columnIndex4 = ColumnIndexUtil.getColumnIndex(queryAndCopyCursor, "expires_at");
                    PreferenceCacheEntity preferenceCacheEntity = null;
                    if (queryAndCopyCursor.moveToFirst()) {
                        String string = queryAndCopyCursor.getString(columnIndex);
                        String string2 = queryAndCopyCursor.getString(columnIndex2);
                        long j = queryAndCopyCursor.getLong(columnIndex3);
                        // A NULL expires_at stays a null Long rather than getLong's 0, so a
                        // missing expiry remains distinct from a stored time of 0.
                        Long l = queryAndCopyCursor.isNull(columnIndex4) ? null : queryAndCopyCursor.getLong(columnIndex4);
                        preferenceCacheEntity = new PreferenceCacheEntity(string, string2, j, l);
                    }
                    return preferenceCacheEntity;
                } finally {
                    // The query is released as soon as it has been read, so for this kind it
                    // serves one call; finalize does not release it again.
                    queryAndCopyCursor.close();
                    query.release();
                }
            case 7:
                DownloadRoomHolder downloadRoomHolder2 = (DownloadRoomHolder) this.owner;
                androidx.room.RoomDatabase db8 = (ScenaDatabase_Impl) downloadRoomHolder2.database;
                db8.beginTransaction();
                try {
                    ((CacheInsertionAdapter) downloadRoomHolder2.insertionAdapter).insert((RecentSearchEntity) argument);
                    db8.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db8.endTransaction();
                }
            case 8:
                DownloadRoomHolder downloadRoomHolder3 = (DownloadRoomHolder) this.owner;
                SharedSQLiteStatement pool3 = (DownloadStatementPool) downloadRoomHolder3.statementPool;
                androidx.room.RoomDatabase db9 = (ScenaDatabase_Impl) downloadRoomHolder3.database;
                SqliteStatement acquire3 = pool3.acquire();
                acquire3.bindString(1, (String) argument);
                try {
                    db9.beginTransaction();
                    try {
                        acquire3.executeUpdateDelete();
                        db9.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db9.endTransaction();
                    }
                } finally {
                    pool3.release(acquire3);
                }
            case 9:
                DownloadRoomHolder downloadRoomHolder4 = (DownloadRoomHolder) this.owner;
                // Unlike kind 6, the query is not released after reading, so repeated calls can
                // reuse it; finalize releases it when this callable is collected.
                Cursor queryAndCopyCursor2 = MediaSupport.queryAndCopyCursor((ScenaDatabase_Impl) downloadRoomHolder4.database, (androidx.room.RoomSQLiteQuery) argument, false);
                try {
                    int columnIndex5 = ColumnIndexUtil.getColumnIndex(queryAndCopyCursor2, "query");
                    int columnIndex6 = ColumnIndexUtil.getColumnIndex(queryAndCopyCursor2, "searched_at");
                    // Presized to the row count; rows are appended in cursor order, so any
                    // ordering comes entirely from the query.
                    ArrayList arrayList = new ArrayList(queryAndCopyCursor2.getCount());
                    while (queryAndCopyCursor2.moveToNext()) {
                        String string3 = queryAndCopyCursor2.getString(columnIndex5);
                        long j2 = queryAndCopyCursor2.getLong(columnIndex6);
                        arrayList.add(new RecentSearchEntity(string3, j2));
                    }
                    return arrayList;
                } finally {
                    queryAndCopyCursor2.close();
                }
            case 10:
                DaoHolder daoHolder = (DaoHolder) this.owner;
                SharedSQLiteStatement pool4 = (DownloadStatementPool) daoHolder.statementPool;
                androidx.room.RoomDatabase db10 = (ScenaDatabase_Impl) daoHolder.database;
                SqliteStatement acquire4 = pool4.acquire();
                acquire4.bindString(1, (String) argument);
                try {
                    db10.beginTransaction();
                    try {
                        acquire4.executeUpdateDelete();
                        db10.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db10.endTransaction();
                    }
                } finally {
                    pool4.release(acquire4);
                }
            default:
                // Any kind other than 0 to 10 lands here and expects a DaoHolder owner and a
                // WatchHistoryEntity argument.
                DaoHolder daoHolder2 = (DaoHolder) this.owner;
                androidx.room.RoomDatabase db11 = (ScenaDatabase_Impl) daoHolder2.database;
                db11.beginTransaction();
                try {
                    ((MediaInsertionAdapter) daoHolder2.insertionAdapter).insert((WatchHistoryEntity) argument);
                    db11.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db11.endTransaction();
                }
        }
    }

    @Override // java.lang.Object
    public void finalize() throws Throwable {
        // Only kind 9 leaves its query unreleased after call, so only it releases in finalize;
        // every other kind defers to Object's finalize.
        switch (this.kind) {
            case 9:
                ((androidx.room.RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
