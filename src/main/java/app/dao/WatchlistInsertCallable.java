/*
 * Inserts one watchlist entity through the owner's insertion adapter inside a transaction and
 * returns Unit.INSTANCE. Both kinds run identical steps, so kind does not change the outcome.
 */
package app.dao;

import runtime.Unit;

import app.download.entity.WatchlistEntity;
import storage.DownloadRoomHolder;

import com.fentenex.cinema.data.local.ScenaDatabase_Impl;

import java.util.concurrent.Callable;

public final class WatchlistInsertCallable implements Callable {
    public final int kind;
    public final DownloadRoomHolder owner;
    public final WatchlistEntity entry;

    public WatchlistInsertCallable(DownloadRoomHolder holder, WatchlistEntity entity, int kind) {
        this.kind = kind;
        this.owner = holder;
        this.entry = entity;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                androidx.room.RoomDatabase db = (ScenaDatabase_Impl) owner.database;
                // The insert commits only if setTransactionSuccessful is reached; an exception
                // from insert leaves the transaction unmarked, so endTransaction rolls it back and
                // the exception propagates to the caller.
                db.beginTransaction();
                try {
                    ((MediaInsertionAdapter) owner.insertionAdapter).insert(entry);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            default:
                androidx.room.RoomDatabase db2 = (ScenaDatabase_Impl) owner.database;
                db2.beginTransaction();
                try {
                    ((MediaInsertionAdapter) owner.insertionAdapter).insert(entry);
                    db2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db2.endTransaction();
                }
        }
    }
}
