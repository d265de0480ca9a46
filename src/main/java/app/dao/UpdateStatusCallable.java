/*
 * Binds a status, an optional error message, a timestamp and an id into a pooled DownloadDao2
 * statement, executes it inside a transaction, and releases the statement afterwards.
 */
package app.dao;

import app.db.config.SqlStatement;

import com.fentenex.cinema.data.local.ScenaDatabase_Impl;
import com.fentenex.cinema.domain.model.DownloadStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateStatusCallable implements Callable<Unit> {
    public final DownloadDao2 dao;
    public final DownloadStatus status;
    public final String errorMessage;
    public final long updatedAt;
    public final String id;

    public UpdateStatusCallable(DownloadDao2 dao, DownloadStatus status, String errorMessage, long updatedAt, String id) {
        this.dao = dao;
        this.status = status;
        this.errorMessage = errorMessage;
        this.updatedAt = updatedAt;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        DownloadStatementPool updateStatusPool = (DownloadStatementPool) this.dao.updateStatusPool;
        ScenaDatabase_Impl database = (ScenaDatabase_Impl) this.dao.database;
        SqlStatement statement = updateStatusPool.acquire();
        DownloadStatus status = this.status;
        // A null status is written as QUEUED, matching the insert and update adapters, and the
        // enum's name() is the stored text.
        if (status == null) {
            status = DownloadStatus.QUEUED;
        }
        statement.bindString(1, status.name());
        String errorMessage = this.errorMessage;
        // Unlike status, a missing error message is stored as SQL NULL. With status null and
        // errorMessage null, slots 1 and 2 receive QUEUED and NULL.
        if (errorMessage == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, errorMessage);
        }
        statement.bindLong(3, this.updatedAt);
        // updatedAt is slot 3 and id is slot 4; id binds as a string with no null handling.
        statement.bindString(4, this.id);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Runs after endTransaction, so the statement goes back to updateStatusPool even when
            // the update throws.
            updateStatusPool.release(statement);
        }
    }
}
