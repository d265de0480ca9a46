/*
 * Supplies the SQL text for one shared, reusable statement per kind, covering download status
 * changes and deletions, metadata, cache and search cleanups, and watch-history updates and trims.
 * Room's SharedSQLiteStatement asks createQuery for the text when it compiles a statement. Callers
 * acquire it, bind the ? parameters in the order they appear, execute, then release it.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

public final class DownloadStatementPool extends SharedSQLiteStatement {
    /**
     * Fixed at construction and picks which SQL text createQuery returns; any value above 28 gives
     * the watch-history trim.
     */
    public final int kind;

    public DownloadStatementPool(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Pauses every download in an active or waiting state and zeroes its speed; the
                // single parameter is the update time.
                return "UPDATE downloads SET status = 'PAUSED', speed_bps = 0, updated_at = ? WHERE status IN ('QUEUED', 'RESOLVING', 'DOWNLOADING', 'WAITING_FOR_WIFI')";
            case 1:
                // Requeues paused, failed and Wi-Fi-waiting downloads and clears their error
                // message; the parameter is the update time.
                return "UPDATE downloads SET status = 'QUEUED', error_message = NULL, updated_at = ? WHERE status IN ('PAUSED', 'FAILED', 'WAITING_FOR_WIFI')";
            case 2:
                // Only in-flight rows in DOWNLOADING or RESOLVING go back to QUEUED; paused or
                // failed rows are untouched.
                return "UPDATE downloads SET status = 'QUEUED', speed_bps = 0, updated_at = ? WHERE status IN ('DOWNLOADING', 'RESOLVING')";
            case 3:
                return "DELETE FROM downloads WHERE id = ?";
            case 4:
                return "DELETE FROM downloads WHERE status = 'COMPLETED'";
            case 5:
                return "DELETE FROM downloads";
            case 6:
                return "UPDATE downloads SET status = ?, updated_at = ? WHERE id = ?";
            case 7:
                return "UPDATE downloads SET status = ?, error_message = ?, updated_at = ? WHERE id = ?";
            case 8:
                // Parameters in order are downloaded bytes, total bytes, speed, update time and
                // id; every progress write also forces status to DOWNLOADING.
                return "UPDATE downloads SET downloaded_bytes = ?, total_bytes = ?, speed_bps = ?, status = 'DOWNLOADING', updated_at = ? WHERE id = ?";
            case 9:
                return "UPDATE downloads SET source_url = ?, source_label = ?, mime_type = ?, file_name = ?, file_path = ?, quality = ?, updated_at = ? WHERE id = ?";
            case 10:
                // Marks a download finished, with speed reset and error cleared; the five
                // parameters are downloaded bytes, total bytes, completion time, update time and
                // id.
                return "UPDATE downloads SET status = 'COMPLETED', downloaded_bytes = ?, total_bytes = ?, speed_bps = 0, completed_at = ?, updated_at = ?, error_message = NULL WHERE id = ?";
            case 11:
                return "UPDATE downloads SET work_request_id = ?, updated_at = ? WHERE id = ?";
            case 12:
                return "DELETE FROM downloaded_episode_metadata WHERE download_id = ?";
            case 13:
                return "DELETE FROM downloaded_episode_metadata WHERE tv_id = ?";
            case 14:
                return "DELETE FROM downloaded_episode_metadata";
            case 15:
                return "DELETE FROM offline_media_metadata WHERE media_id = ? AND media_type = ?";
            case 16:
                return "DELETE FROM offline_media_metadata";
            case 17:
                return "DELETE FROM preference_cache WHERE cache_key = ?";
            case 18:
                // Rows with a NULL expires_at never match, so entries without an expiry survive;
                // only values strictly below the bound cutoff are deleted.
                return "DELETE FROM preference_cache WHERE expires_at IS NOT NULL AND expires_at < ?";
            case 19:
                return "DELETE FROM preference_cache";
            case 20:
                return "DELETE FROM recent_searches WHERE `query` = ?";
            case 21:
                return "DELETE FROM recent_searches";
            case 22:
                // Keeps only the newest N searches by searched_at, with N as the bound limit:
                // given 25 rows and N = 20, the 5 oldest are deleted. query is backtick-quoted
                // because it is an SQLite keyword.
                return "DELETE FROM recent_searches WHERE `query` NOT IN (SELECT `query` FROM recent_searches ORDER BY searched_at DESC LIMIT ?)";
            case 23:
                // position_ms takes the row's own duration_ms, so the entry reads as watched to
                // the end; key is backtick-quoted as an SQLite keyword.
                return "UPDATE watch_history SET completed = 1, position_ms = duration_ms, last_watched_at = ? WHERE `key` = ?";
            case 24:
                return "UPDATE watch_history SET position_ms = ?, duration_ms = ?, last_watched_at = ?, completed = ? WHERE `key` = ?";
            case 25:
                return "DELETE FROM watch_history WHERE `key` = ?";
            case 26:
                return "DELETE FROM watch_history WHERE media_id = ? AND media_type = ?";
            case 27:
                return "DELETE FROM watch_history WHERE completed = 1";
            case 28:
                return "DELETE FROM watch_history";
            default:
                // The same newest-N trim as for recent searches, ordered by last_watched_at.
                return "DELETE FROM watch_history WHERE `key` NOT IN (SELECT `key` FROM watch_history ORDER BY last_watched_at DESC LIMIT ?)";
        }
    }
}
