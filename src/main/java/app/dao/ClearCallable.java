/*
 * Runs one write statement that takes no bound values inside a database transaction and returns
 * Unit. The kind value picks which owner object supplies the statement pool and the database. Each
 * branch acquires a statement, begins a transaction, executes the update or delete, marks the
 * transaction successful, ends it, and finally hands the statement back to its pool. Kinds 0 to 3
 * read a DownloadStatementPool from a DownloadDao2, DownloadRecord, DownloadRoomHolder or LocalDao
 * owner. Every other kind reads a WatchlistStatementPool from a DownloadRoomHolder.
 */
package app.dao;

import app.db.config.SqlStatement;
import app.local.LocalDao;
import app.observer.DownloadRecord;
import app.watchlist.DownloadRoomHolder;

import com.fentenex.cinema.data.local.ScenaDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearCallable implements Callable<Unit> {
    /**
     * Branch selector. The owner passed with it must be of the class that branch casts to,
     * otherwise call fails with a ClassCastException before any statement is acquired.
     */
    public final int kind;
    public final Object owner;

    public ClearCallable(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        switch (this.kind) {
            case 0:
                DownloadStatementPool clearPool = (DownloadStatementPool) ((DownloadDao2) this.owner).clearPool;
                ScenaDatabase_Impl database = (ScenaDatabase_Impl) ((DownloadDao2) this.owner).database;
                // The statement is taken before the outer try, so the release in its finally
                // always has a statement to return, even when beginTransaction or the update
                // throws.
                SqlStatement statement = clearPool.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Reached only if the update returned normally, so a throwing statement
                        // leaves the transaction unmarked when endTransaction runs below.
                        database.setTransactionSuccessful();
                        // Returning from inside the nested try still runs both finally blocks: the
                        // transaction is ended first, then the statement is released.
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    clearPool.release(statement);
                }
            case 1:
                DownloadStatementPool statementPool = (DownloadStatementPool) ((DownloadRecord) this.owner).statementPool;
                ScenaDatabase_Impl database2 = (ScenaDatabase_Impl) ((DownloadRecord) this.owner).database;
                SqlStatement statement2 = statementPool.acquire();
                try {
                    database2.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        database2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database2.endTransaction();
                    }
                } finally {
                    statementPool.release(statement2);
                }
            case 2:
                DownloadStatementPool statementPool2 = (DownloadStatementPool) ((DownloadRoomHolder) this.owner).statementPool;
                ScenaDatabase_Impl database3 = (ScenaDatabase_Impl) ((DownloadRoomHolder) this.owner).database;
                SqlStatement statement3 = statementPool2.acquire();
                try {
                    database3.beginTransaction();
                    try {
                        statement3.executeUpdateDelete();
                        database3.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database3.endTransaction();
                    }
                } finally {
                    statementPool2.release(statement3);
                }
            case 3:
                DownloadStatementPool localPool = (DownloadStatementPool) ((LocalDao) this.owner).statementPool;
                ScenaDatabase_Impl database4 = (ScenaDatabase_Impl) ((LocalDao) this.owner).database;
                SqlStatement statement4 = localPool.acquire();
                try {
                    database4.beginTransaction();
                    try {
                        statement4.executeUpdateDelete();
                        database4.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database4.endTransaction();
                    }
                } finally {
                    localPool.release(statement4);
                }
            default:
                // Any kind outside 0 to 3, for example 4, lands here. Unlike case 2, it casts the
                // same DownloadRoomHolder field to WatchlistStatementPool, so for this kind that
                // holder's statementPool must be of that type.
                WatchlistStatementPool statementPool3 = (WatchlistStatementPool) ((DownloadRoomHolder) this.owner).statementPool;
                ScenaDatabase_Impl database5 = (ScenaDatabase_Impl) ((DownloadRoomHolder) this.owner).database;
                SqlStatement statement5 = statementPool3.acquire();
                try {
                    database5.beginTransaction();
                    try {
                        statement5.executeUpdateDelete();
                        database5.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database5.endTransaction();
                    }
                } finally {
                    statementPool3.release(statement5);
                }
        }
    }
}
