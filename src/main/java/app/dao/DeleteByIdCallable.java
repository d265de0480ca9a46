/*
 * Runs one of three pooled statements of a DownloadDao2 with a single long id bound, inside a
 * transaction on the dao's database, and releases the statement afterwards.
 */
package app.dao;

import app.db.config.SqlStatement;

import com.fentenex.cinema.data.local.ScenaDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdCallable implements Callable<Unit> {
    public final int kind;
    public final DownloadDao2 dao;
    public final long id;

    /**
     * The parameter order (dao, id, kind) differs from the field order, so callers must pass the
     * branch selector last.
     */
    public DeleteByIdCallable(DownloadDao2 dao, long id, int i) {
        this.kind = i;
        this.dao = dao;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        // Kind 0 selects deleteDownloadPool and 1 selects deleteWatchlistPool. Every other value,
        // e.g. 2 or -1, falls to deleteRecordPool.
        switch (this.kind) {
            case 0:
                DownloadStatementPool deleteDownloadPool = (DownloadStatementPool) this.dao.deleteDownloadPool;
                ScenaDatabase_Impl database = (ScenaDatabase_Impl) this.dao.database;
                SqlStatement statement = deleteDownloadPool.acquire();
                // Placeholder indexes start at 1, so the id fills the first placeholder. It is
                // bound before the transaction begins.
                statement.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Set only after executeUpdateDelete returns, so endTransaction in the
                        // finally sees the transaction unmarked whenever the statement throws.
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Runs after endTransaction and returns the statement to deleteDownloadPool
                    // whether or not the transaction was marked successful.
                    deleteDownloadPool.release(statement);
                }
            case 1:
                DownloadStatementPool deleteWatchlistPool = (DownloadStatementPool) this.dao.deleteWatchlistPool;
                ScenaDatabase_Impl database2 = (ScenaDatabase_Impl) this.dao.database;
                SqlStatement statement2 = deleteWatchlistPool.acquire();
                statement2.bindLong(1, this.id);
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
                    // Each branch releases to the same pool it acquired from. Mixing pools here
                    // would return a statement to the wrong owner.
                    deleteWatchlistPool.release(statement2);
                }
            default:
                DownloadStatementPool deleteRecordPool = (DownloadStatementPool) this.dao.deleteRecordPool;
                ScenaDatabase_Impl database3 = (ScenaDatabase_Impl) this.dao.database;
                SqlStatement statement3 = deleteRecordPool.acquire();
                statement3.bindLong(1, this.id);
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
                    deleteRecordPool.release(statement3);
                }
        }
    }
}
