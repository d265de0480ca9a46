/*
 * Writes eight values from its fields into a pooled statement of a DownloadDao2 and runs it in a
 * transaction, returning Unit. Values bind in constructor order, title first and id last. The
 * statement is then executed, the transaction marked successful and ended, and the statement
 * returned to updateFieldsPool.
 */
package app.dao;

import app.db.config.SqlStatement;

import com.fentenex.cinema.data.local.ScenaDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateFieldsCallable implements Callable<Unit> {
    public final DownloadDao2 dao;
    public final String title;
    public final String posterPath;
    public final String subtitle;
    public final String mediaType;
    public final String path;
    public final String filePath;
    public final long updatedAt;
    public final String id;

    public UpdateFieldsCallable(DownloadDao2 dao, String title, String posterPath, String subtitle, String mediaType, String path, String filePath, long updatedAt, String id) {
        this.dao = dao;
        this.title = title;
        this.posterPath = posterPath;
        this.subtitle = subtitle;
        this.mediaType = mediaType;
        this.path = path;
        this.filePath = filePath;
        this.updatedAt = updatedAt;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        DownloadStatementPool updateFieldsPool = (DownloadStatementPool) this.dao.updateFieldsPool;
        ScenaDatabase_Impl database = (ScenaDatabase_Impl) this.dao.database;
        // All eight slots are bound before the transaction starts. Each uses bindString except
        // updatedAt, which binds as a long in slot 7, so the pooled statement's placeholders must
        // follow this exact order.
        SqlStatement statement = updateFieldsPool.acquire();
        statement.bindString(1, this.title);
        statement.bindString(2, this.posterPath);
        statement.bindString(3, this.subtitle);
        statement.bindString(4, this.mediaType);
        statement.bindString(5, this.path);
        statement.bindString(6, this.filePath);
        statement.bindLong(7, this.updatedAt);
        statement.bindString(8, this.id);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Reached only when the statement returned without throwing, so a failure ends the
                // transaction unmarked.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Released after the transaction ends, whether it was marked successful or an
            // exception is propagating.
            updateFieldsPool.release(statement);
        }
    }
}
