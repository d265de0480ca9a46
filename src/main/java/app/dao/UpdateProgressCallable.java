/*
 * Binds three long counters, a timestamp and an id into a pooled statement of a DownloadDao2,
 * executes it inside a transaction and releases it, returning Unit.
 */
package app.dao;

import app.db.config.SqlStatement;

import com.fentenex.cinema.data.local.ScenaDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateProgressCallable implements Callable<Unit> {
    public final DownloadDao2 dao;
    public final long downloadedBytes;
    public final long totalBytes;
    public final long speedBps;
    public final long updatedAt;
    public final String id;

    public UpdateProgressCallable(DownloadDao2 dao, long downloadedBytes, long totalBytes, long speedBps, long updatedAt, String id) {
        this.dao = dao;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.speedBps = speedBps;
        this.updatedAt = updatedAt;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        DownloadStatementPool updateProgressPool = (DownloadStatementPool) this.dao.updateProgressPool;
        ScenaDatabase_Impl database = (ScenaDatabase_Impl) this.dao.database;
        SqlStatement statement = updateProgressPool.acquire();
        // Slots 1 to 4 take the longs in constructor order and slot 5 takes the string id.
        // Swapping totalBytes and speedBps here would swap what those two placeholders receive.
        statement.bindLong(1, this.downloadedBytes);
        statement.bindLong(2, this.totalBytes);
        statement.bindLong(3, this.speedBps);
        statement.bindLong(4, this.updatedAt);
        statement.bindString(5, this.id);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marked successful only after the update returns, so an exception ends the
                // transaction unmarked.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Returned to the same pool it came from, after endTransaction, on every path.
            updateProgressPool.release(statement);
        }
    }
}
