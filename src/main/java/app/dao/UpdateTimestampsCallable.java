/*
 * Binds two timestamps and an id into a pooled DownloadDao2 statement, runs it in a transaction,
 * and returns Unit after the statement is released.
 */
package app.dao;

import app.db.config.SqlStatement;

import com.fentenex.cinema.data.local.ScenaDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateTimestampsCallable implements Callable<Unit> {
    public final DownloadDao2 dao;
    public final long updatedAt;
    public final long completedAt;
    public final String id;

    public UpdateTimestampsCallable(DownloadDao2 dao, long updatedAt, long completedAt, String id) {
        this.dao = dao;
        this.updatedAt = updatedAt;
        this.completedAt = completedAt;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        DownloadStatementPool updateTimestampsPool = (DownloadStatementPool) this.dao.updateTimestampsPool;
        ScenaDatabase_Impl database = (ScenaDatabase_Impl) this.dao.database;
        SqlStatement statement = updateTimestampsPool.acquire();
        // each value fills two placeholders of the query
        statement.bindLong(1, this.updatedAt);
        // Slots 1-2 take updatedAt and 3-4 take completedAt, so the query's placeholders must be
        // grouped in that order. completedAt is a primitive long and can never bind NULL here.
        statement.bindLong(2, this.updatedAt);
        statement.bindLong(3, this.completedAt);
        statement.bindLong(4, this.completedAt);
        // The id takes slot 5, after the four timestamp slots.
        statement.bindString(5, this.id);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                // Both finally blocks still run after this return: endTransaction first, then the
                // release.
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            updateTimestampsPool.release(statement);
        }
    }
}
