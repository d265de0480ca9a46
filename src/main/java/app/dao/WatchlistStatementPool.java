/*
 * Supplies the delete SQL for the watchlist table by kind: one entry by media id and media type,
 * every entry of one media type, or, for any other kind, the whole table.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

public final class WatchlistStatementPool extends SharedSQLiteStatement {
    public final int kind;

    public WatchlistStatementPool(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM watchlist WHERE media_id = ? AND media_type = ?";
            case 1:
                return "DELETE FROM watchlist WHERE media_type = ?";
            default:
                return "DELETE FROM watchlist";
        }
    }
}
