/*
 * Runs one of two three-parameter updates on download rows inside a transaction, using a statement
 * pool held by the owner. The first constructor (kind 0) binds a status enum, an update time and
 * an id through the owner's status pool. The second (kind 1) binds a nullable string, a time and a
 * second string through the owner's progress pool. Both return Unit.INSTANCE and release the
 * pooled statement whether or not the update succeeds.
 */
package app.dao;

import runtime.Unit;

import androidx.room.SharedSQLiteStatement;

import app.db.config.SqliteStatement;

import com.fentenex.cinema.data.local.ScenaDatabase_Impl;
import com.fentenex.cinema.domain.model.DownloadStatus;

import java.util.concurrent.Callable;

public final class DownloadStatusCallable implements Callable {
    public final int kind;
    public final DownloadDao2 owner;
    public final long updatedAt;
    /**
     * Holds a DownloadStatus for kind 0 but a String for kind 1, which is why it is typed Object.
     */
    public final Object status;
    /**
     * For kind 1 this holds the constructor's first string, which is bound at position 1.
     */
    public final String downloadId;

    public DownloadStatusCallable(DownloadDao2 downloadDao2, DownloadStatus downloadStatus, long j, String str) {
        this.kind = 0;
        this.owner = downloadDao2;
        this.status = downloadStatus;
        this.updatedAt = j;
        this.downloadId = str;
    }

    public DownloadStatusCallable(DownloadDao2 downloadDao2, String str, long j, String str2) {
        this.kind = 1;
        this.owner = downloadDao2;
        this.downloadId = str;
        this.updatedAt = j;
        this.status = str2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                DownloadDao2 downloadDao2 = this.owner;
                SharedSQLiteStatement pool = (DownloadStatementPool) downloadDao2.statusStatementPool;
                androidx.room.RoomDatabase db = (ScenaDatabase_Impl) downloadDao2.database;
                SqliteStatement acquire = pool.acquire();
                DownloadStatus downloadStatus = (DownloadStatus) this.status;
                // A null status is written as QUEUED rather than binding NULL.
                if (downloadStatus == null) {
                    downloadStatus = DownloadStatus.QUEUED;
                }
                // name() stores the enum constant's name, so QUEUED is written as the text QUEUED.
                // Binding order is status, update time, id, and the pool's SQL must declare its
                // placeholders in that same order.
                acquire.bindString(1, downloadStatus.name());
                acquire.bindLong(2, this.updatedAt);
                acquire.bindString(3, this.downloadId);
                try {
                    db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    pool.release(acquire);
                }
            default:
                DownloadDao2 downloadDao22 = this.owner;
                SharedSQLiteStatement pool2 = (DownloadStatementPool) downloadDao22.progressStatementPool;
                androidx.room.RoomDatabase db2 = (ScenaDatabase_Impl) downloadDao22.database;
                SqliteStatement acquire2 = pool2.acquire();
                String str = this.downloadId;
                // Only position 1 accepts null here; position 3 is bound with plain bindString
                // from status.
                if (str == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindString(1, str);
                }
                acquire2.bindLong(2, this.updatedAt);
                acquire2.bindString(3, (String) this.status);
                try {
                    db2.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        db2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db2.endTransaction();
                    }
                } finally {
                    pool2.release(acquire2);
                }
        }
    }
}
