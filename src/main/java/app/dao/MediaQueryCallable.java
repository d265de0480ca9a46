/*
 * Runs one prepared Room query against the database held by dbHolder and turns the resulting
 * cursor into a value whose shape depends on kind. Kinds 0, 1, 3 and 5 map every row of a
 * sixteen-column watch history result into a list of WatchHistoryEntity. Kinds 2 and 4 map only
 * the first row, or give null when there are none. Kinds 6, 7 and 8 return the first column of the
 * first row as an Integer, and any other kind returns it as a Long. Each branch closes its cursor
 * in a finally block; the statement is released there for kinds 4 and 5 and from finalize for
 * kinds 0 to 3 and 6 to 9.
 */
package app.dao;

import android.database.Cursor;

import app.common.ColumnIndexUtil;
import app.common.MediaSupport;
import app.converters.DateConverter;
import app.download.entity.WatchHistoryEntity;
import app.local.DatabaseHolder;

import com.fentenex.cinema.data.local.ScenaDatabase_Impl;
import com.fentenex.cinema.domain.model.MediaType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// kind picks what the query yields: a list of watch history rows, a single row or a count.
public final class MediaQueryCallable implements Callable {
    /**
     * Branch selector read by both call and finalize; being final, it fixes for the life of the
     * instance both the result shape and the place where the statement is released.
     */
    public final int kind;
    /**
     * Holds the database that each branch casts to the generated database implementation before
     * querying; the cast throws ClassCastException if it holds another type.
     */
    public final DatabaseHolder dbHolder;
    /**
     * The query run by every branch; this class never builds or binds it, only runs it and
     * releases it, in call for kinds 4 and 5 and in finalize for kinds 0 to 3 and 6 to 9.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    /**
     * Stores the three values without checking them; a null dbHolder only fails, with
     * NullPointerException, once call runs.
     */
    public MediaQueryCallable(DatabaseHolder dbHolder, androidx.room.RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dbHolder = dbHolder;
        this.statement = statement;
    }

    /**
     * Used by kind 8: runs the statement and returns the first column of the first row, or 0 when
     * there are no rows, so a row holding 5 gives 5 and an empty result gives 0. The conditional
     * has type int, so the boxed result is always an Integer. The cursor is closed in finally even
     * when reading throws, and the statement is left for finalize to release.
     */
    private final Object queryFirstInt() {
        Cursor cursor = MediaSupport.queryAndCopyCursor((ScenaDatabase_Impl) this.dbHolder.database, this.statement, false);
        try {
            return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
        } finally {
            cursor.close();
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Declared once for the whole switch and set only in kinds 4 and 5, whose finally blocks
        // release the statement themselves.
        androidx.room.RoomSQLiteQuery statementToRelease;
        switch (this.kind) {
            // Kind 0 returns every row as a WatchHistoryEntity, in the order the cursor yields
            // them.
            case 0: {
                // dbHolder.database is read and cast on each call rather than cached, so the
                // holder's current database is always the one queried.
                Cursor cursor = MediaSupport.queryAndCopyCursor((ScenaDatabase_Impl) this.dbHolder.database, this.statement, false);
                try {
                    // All sixteen column positions are resolved by name once, before any row is
                    // read, so the loop reads by index and the mapping does not depend on the
                    // column order of the query.
                    int keyIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "key");
                    int mediaIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "media_id");
                    int mediaTypeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "media_type");
                    int titleIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "title");
                    int subtitleIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    int posterPathIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "poster_path");
                    int backdropPathIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "backdrop_path");
                    int stillPathIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "still_path");
                    int seasonNumberIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "season_number");
                    int episodeNumberIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "episode_number");
                    int episodeIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "episode_id");
                    int positionMsIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "position_ms");
                    int durationMsIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "duration_ms");
                    int lastWatchedAtIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "last_watched_at");
                    int completedIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "completed");
                    int totalEpisodesIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "total_episodes_in_season");
                    // getCount sizes the list up front; an empty result gives an empty list, never
                    // null.
                    ArrayList entries = new ArrayList(cursor.getCount());
                    // A fresh cursor sits before the first row, so moveToNext both advances and
                    // ends the loop when rows run out; three rows give a list of three.
                    while (cursor.moveToNext()) {
                        String key = cursor.getString(keyIndex);
                        int mediaId = cursor.getInt(mediaIdIndex);
                        // media_type is stored as text and converted through
                        // DateConverter.toMediaType; key, title and subtitle are read with
                        // getString and no isNull check.
                        MediaType mediaType = DateConverter.toMediaType(cursor.getString(mediaTypeIndex));
                        String title = cursor.getString(titleIndex);
                        String subtitle = cursor.getString(subtitleIndex);
                        // The image path columns are nullable, so isNull is checked first and a
                        // SQL NULL becomes a Java null instead of being read as text.
                        String posterPath = cursor.isNull(posterPathIndex) ? null : cursor.getString(posterPathIndex);
                        String backdropPath = cursor.isNull(backdropPathIndex) ? null : cursor.getString(backdropPathIndex);
                        String stillPath = cursor.isNull(stillPathIndex) ? null : cursor.getString(stillPathIndex);
                        // getInt returns a primitive, so without the isNull check a missing
                        // season, episode or episode id could not be told apart from a number; a
                        // NULL season_number gives null, a stored 2 gives Integer 2.
                        Integer seasonNumber = cursor.isNull(seasonNumberIndex) ? null : Integer.valueOf(cursor.getInt(seasonNumberIndex));
                        Integer episodeNumber = cursor.isNull(episodeNumberIndex) ? null : Integer.valueOf(cursor.getInt(episodeNumberIndex));
                        Integer episodeId = cursor.isNull(episodeIdIndex) ? null : Integer.valueOf(cursor.getInt(episodeIdIndex));
                        // Position, duration and last-watched time are read as primitive long
                        // values and have no null branch.
                        long positionMs = cursor.getLong(positionMsIndex);
                        long durationMs = cursor.getLong(durationMsIndex);
                        long lastWatchedAt = cursor.getLong(lastWatchedAtIndex);
                        // completed is stored as an integer and becomes true for any non-zero
                        // value, so 1 maps to true and 0 to false; total_episodes_in_season is the
                        // last nullable column and follows the same isNull rule.
                        entries.add(new WatchHistoryEntity(key, mediaId, mediaType, title, subtitle, posterPath, backdropPath, stillPath, seasonNumber, episodeNumber, episodeId, positionMs, durationMs, lastWatchedAt, cursor.getInt(completedIndex) != 0, cursor.isNull(totalEpisodesIndex) ? null : Integer.valueOf(cursor.getInt(totalEpisodesIndex))));
                    }
                    return entries;
                } finally {
                    // Closing in finally frees the cursor even if a column lookup or the mapping
                    // throws; the statement is not released here, finalize does that for this
                    // kind.
                    cursor.close();
                }
            }
            // Kind 1 uses the same column set and mapping rules as kind 0, so a change to the
            // entity constructor has to be made in every list and single-row branch.
            case 1: {
                Cursor cursor = MediaSupport.queryAndCopyCursor((ScenaDatabase_Impl) this.dbHolder.database, this.statement, false);
                try {
                    int keyIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "key");
                    int mediaIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "media_id");
                    int mediaTypeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "media_type");
                    int titleIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "title");
                    int subtitleIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    int posterPathIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "poster_path");
                    int backdropPathIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "backdrop_path");
                    int stillPathIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "still_path");
                    int seasonNumberIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "season_number");
                    int episodeNumberIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "episode_number");
                    int episodeIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "episode_id");
                    int positionMsIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "position_ms");
                    int durationMsIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "duration_ms");
                    int lastWatchedAtIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "last_watched_at");
                    int completedIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "completed");
                    int totalEpisodesIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "total_episodes_in_season");
                    // An empty result gives an empty list here too, and rows with a NULL poster,
                    // backdrop or still path keep those fields null.
                    ArrayList entries = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String key = cursor.getString(keyIndex);
                        int mediaId = cursor.getInt(mediaIdIndex);
                        MediaType mediaType = DateConverter.toMediaType(cursor.getString(mediaTypeIndex));
                        String title = cursor.getString(titleIndex);
                        String subtitle = cursor.getString(subtitleIndex);
                        String posterPath = cursor.isNull(posterPathIndex) ? null : cursor.getString(posterPathIndex);
                        String backdropPath = cursor.isNull(backdropPathIndex) ? null : cursor.getString(backdropPathIndex);
                        String stillPath = cursor.isNull(stillPathIndex) ? null : cursor.getString(stillPathIndex);
                        Integer seasonNumber = cursor.isNull(seasonNumberIndex) ? null : Integer.valueOf(cursor.getInt(seasonNumberIndex));
                        Integer episodeNumber = cursor.isNull(episodeNumberIndex) ? null : Integer.valueOf(cursor.getInt(episodeNumberIndex));
                        Integer episodeId = cursor.isNull(episodeIdIndex) ? null : Integer.valueOf(cursor.getInt(episodeIdIndex));
                        long positionMs = cursor.getLong(positionMsIndex);
                        long durationMs = cursor.getLong(durationMsIndex);
                        long lastWatchedAt = cursor.getLong(lastWatchedAtIndex);
                        // Arguments follow the entity constructor order, key first and total
                        // episodes last; swapping two arguments of the same type, such as
                        // positionMs and durationMs, would still compile but store wrong values.
                        entries.add(new WatchHistoryEntity(key, mediaId, mediaType, title, subtitle, posterPath, backdropPath, stillPath, seasonNumber, episodeNumber, episodeId, positionMs, durationMs, lastWatchedAt, cursor.getInt(completedIndex) != 0, cursor.isNull(totalEpisodesIndex) ? null : Integer.valueOf(cursor.getInt(totalEpisodesIndex))));
                    }
                    return entries;
                } finally {
                    // Closed in finally; kind 1 is among the kinds whose statement finalize
                    // releases.
                    cursor.close();
                }
            }
            // Kind 2 reads at most one row and returns null when the query yields none.
            case 2: {
                // Starts as null so that an empty result returns null rather than throwing.
                WatchHistoryEntity entry = null;
                Cursor cursor = MediaSupport.queryAndCopyCursor((ScenaDatabase_Impl) this.dbHolder.database, this.statement, false);
                try {
                    int keyIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "key");
                    int mediaIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "media_id");
                    int mediaTypeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "media_type");
                    int titleIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "title");
                    int subtitleIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    int posterPathIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "poster_path");
                    int backdropPathIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "backdrop_path");
                    int stillPathIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "still_path");
                    int seasonNumberIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "season_number");
                    int episodeNumberIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "episode_number");
                    int episodeIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "episode_id");
                    int positionMsIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "position_ms");
                    int durationMsIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "duration_ms");
                    int lastWatchedAtIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "last_watched_at");
                    int completedIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "completed");
                    int totalEpisodesIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "total_episodes_in_season");
                    // moveToFirst is false on an empty cursor; with several rows only the first is
                    // mapped and the rest are ignored.
                    if (cursor.moveToFirst()) {
                        String key = cursor.getString(keyIndex);
                        int mediaId = cursor.getInt(mediaIdIndex);
                        // As in the list branches, the media_type text goes through
                        // DateConverter.toMediaType before the entity is built.
                        MediaType mediaType = DateConverter.toMediaType(cursor.getString(mediaTypeIndex));
                        String title = cursor.getString(titleIndex);
                        String subtitle = cursor.getString(subtitleIndex);
                        String posterPath = cursor.isNull(posterPathIndex) ? null : cursor.getString(posterPathIndex);
                        String backdropPath = cursor.isNull(backdropPathIndex) ? null : cursor.getString(backdropPathIndex);
                        // still_path, episode_id, the three times and completed are read inside
                        // the constructor call rather than into locals; their null and boolean
                        // rules match the list branches.
                        Integer seasonNumber = cursor.isNull(seasonNumberIndex) ? null : Integer.valueOf(cursor.getInt(seasonNumberIndex));
                        Integer episodeNumber = cursor.isNull(episodeNumberIndex) ? null : Integer.valueOf(cursor.getInt(episodeNumberIndex));
                        entry = new WatchHistoryEntity(key, mediaId, mediaType, title, subtitle, posterPath, backdropPath, cursor.isNull(stillPathIndex) ? null : cursor.getString(stillPathIndex), seasonNumber, episodeNumber, cursor.isNull(episodeIdIndex) ? null : Integer.valueOf(cursor.getInt(episodeIdIndex)), cursor.getLong(positionMsIndex), cursor.getLong(durationMsIndex), cursor.getLong(lastWatchedAtIndex), cursor.getInt(completedIndex) != 0, cursor.isNull(totalEpisodesIndex) ? null : Integer.valueOf(cursor.getInt(totalEpisodesIndex)));
                    }
                    return entry;
                } finally {
                    cursor.close();
                }
            }
            // Kind 3 is another full-row list query; its column lookups and row mapping match kind
            // 0.
            case 3: {
                Cursor cursor = MediaSupport.queryAndCopyCursor((ScenaDatabase_Impl) this.dbHolder.database, this.statement, false);
                try {
                    int keyIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "key");
                    int mediaIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "media_id");
                    int mediaTypeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "media_type");
                    int titleIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "title");
                    int subtitleIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    int posterPathIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "poster_path");
                    int backdropPathIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "backdrop_path");
                    int stillPathIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "still_path");
                    int seasonNumberIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "season_number");
                    int episodeNumberIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "episode_number");
                    int episodeIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "episode_id");
                    int positionMsIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "position_ms");
                    int durationMsIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "duration_ms");
                    int lastWatchedAtIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "last_watched_at");
                    int completedIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "completed");
                    int totalEpisodesIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "total_episodes_in_season");
                    // Capacity comes from the row count, so the list does not grow while it fills.
                    ArrayList entries = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String key = cursor.getString(keyIndex);
                        int mediaId = cursor.getInt(mediaIdIndex);
                        MediaType mediaType = DateConverter.toMediaType(cursor.getString(mediaTypeIndex));
                        String title = cursor.getString(titleIndex);
                        String subtitle = cursor.getString(subtitleIndex);
                        String posterPath = cursor.isNull(posterPathIndex) ? null : cursor.getString(posterPathIndex);
                        String backdropPath = cursor.isNull(backdropPathIndex) ? null : cursor.getString(backdropPathIndex);
                        String stillPath = cursor.isNull(stillPathIndex) ? null : cursor.getString(stillPathIndex);
                        Integer seasonNumber = cursor.isNull(seasonNumberIndex) ? null : Integer.valueOf(cursor.getInt(seasonNumberIndex));
                        Integer episodeNumber = cursor.isNull(episodeNumberIndex) ? null : Integer.valueOf(cursor.getInt(episodeNumberIndex));
                        Integer episodeId = cursor.isNull(episodeIdIndex) ? null : Integer.valueOf(cursor.getInt(episodeIdIndex));
                        long positionMs = cursor.getLong(positionMsIndex);
                        long durationMs = cursor.getLong(durationMsIndex);
                        long lastWatchedAt = cursor.getLong(lastWatchedAtIndex);
                        // Each row yields a new entity; nothing is kept between rows or between
                        // calls.
                        entries.add(new WatchHistoryEntity(key, mediaId, mediaType, title, subtitle, posterPath, backdropPath, stillPath, seasonNumber, episodeNumber, episodeId, positionMs, durationMs, lastWatchedAt, cursor.getInt(completedIndex) != 0, cursor.isNull(totalEpisodesIndex) ? null : Integer.valueOf(cursor.getInt(totalEpisodesIndex))));
                    }
                    return entries;
                } finally {
                    cursor.close();
                }
            }
            // Kind 4 is the single-row branch that also releases the statement itself, which is
            // why finalize does not release it.
            case 4: {
                // Copied into the local so the finally block releases exactly the statement this
                // query used.
                statementToRelease = this.statement;
                WatchHistoryEntity entry = null;
                Cursor cursor = MediaSupport.queryAndCopyCursor((ScenaDatabase_Impl) this.dbHolder.database, statementToRelease, false);
                try {
                    int keyIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "key");
                    int mediaIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "media_id");
                    int mediaTypeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "media_type");
                    int titleIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "title");
                    int subtitleIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    int posterPathIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "poster_path");
                    int backdropPathIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "backdrop_path");
                    int stillPathIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "still_path");
                    int seasonNumberIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "season_number");
                    int episodeNumberIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "episode_number");
                    int episodeIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "episode_id");
                    int positionMsIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "position_ms");
                    int durationMsIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "duration_ms");
                    int lastWatchedAtIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "last_watched_at");
                    int completedIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "completed");
                    int totalEpisodesIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "total_episodes_in_season");
                    // An empty result leaves entry null; otherwise only the first row is mapped.
                    if (cursor.moveToFirst()) {
                        String key = cursor.getString(keyIndex);
                        int mediaId = cursor.getInt(mediaIdIndex);
                        MediaType mediaType = DateConverter.toMediaType(cursor.getString(mediaTypeIndex));
                        String title = cursor.getString(titleIndex);
                        String subtitle = cursor.getString(subtitleIndex);
                        String posterPath = cursor.isNull(posterPathIndex) ? null : cursor.getString(posterPathIndex);
                        String backdropPath = cursor.isNull(backdropPathIndex) ? null : cursor.getString(backdropPathIndex);
                        Integer seasonNumber = cursor.isNull(seasonNumberIndex) ? null : Integer.valueOf(cursor.getInt(seasonNumberIndex));
                        Integer episodeNumber = cursor.isNull(episodeNumberIndex) ? null : Integer.valueOf(cursor.getInt(episodeNumberIndex));
                        entry = new WatchHistoryEntity(key, mediaId, mediaType, title, subtitle, posterPath, backdropPath, cursor.isNull(stillPathIndex) ? null : cursor.getString(stillPathIndex), seasonNumber, episodeNumber, cursor.isNull(episodeIdIndex) ? null : Integer.valueOf(cursor.getInt(episodeIdIndex)), cursor.getLong(positionMsIndex), cursor.getLong(durationMsIndex), cursor.getLong(lastWatchedAtIndex), cursor.getInt(completedIndex) != 0, cursor.isNull(totalEpisodesIndex) ? null : Integer.valueOf(cursor.getInt(totalEpisodesIndex)));
                    }
                    return entry;
                } finally {
                    // The cursor is closed before the statement is released, and both run even
                    // when the mapping throws; calling this instance again would run a statement
                    // that has already been released.
                    cursor.close();
                    statementToRelease.release();
                }
            }
            // Kind 5 is the list branch that, like kind 4, releases its statement as soon as the
            // query is done.
            case 5: {
                statementToRelease = this.statement;
                Cursor cursor = MediaSupport.queryAndCopyCursor((ScenaDatabase_Impl) this.dbHolder.database, statementToRelease, false);
                try {
                    int keyIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "key");
                    int mediaIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "media_id");
                    int mediaTypeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "media_type");
                    int titleIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "title");
                    int subtitleIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    int posterPathIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "poster_path");
                    int backdropPathIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "backdrop_path");
                    int stillPathIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "still_path");
                    int seasonNumberIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "season_number");
                    int episodeNumberIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "episode_number");
                    int episodeIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "episode_id");
                    int positionMsIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "position_ms");
                    int durationMsIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "duration_ms");
                    int lastWatchedAtIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "last_watched_at");
                    int completedIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "completed");
                    int totalEpisodesIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "total_episodes_in_season");
                    // An empty result still returns an empty list, and the statement is still
                    // released in finally.
                    ArrayList entries = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String key = cursor.getString(keyIndex);
                        int mediaId = cursor.getInt(mediaIdIndex);
                        MediaType mediaType = DateConverter.toMediaType(cursor.getString(mediaTypeIndex));
                        String title = cursor.getString(titleIndex);
                        String subtitle = cursor.getString(subtitleIndex);
                        String posterPath = cursor.isNull(posterPathIndex) ? null : cursor.getString(posterPathIndex);
                        String backdropPath = cursor.isNull(backdropPathIndex) ? null : cursor.getString(backdropPathIndex);
                        String stillPath = cursor.isNull(stillPathIndex) ? null : cursor.getString(stillPathIndex);
                        Integer seasonNumber = cursor.isNull(seasonNumberIndex) ? null : Integer.valueOf(cursor.getInt(seasonNumberIndex));
                        Integer episodeNumber = cursor.isNull(episodeNumberIndex) ? null : Integer.valueOf(cursor.getInt(episodeNumberIndex));
                        Integer episodeId = cursor.isNull(episodeIdIndex) ? null : Integer.valueOf(cursor.getInt(episodeIdIndex));
                        long positionMs = cursor.getLong(positionMsIndex);
                        long durationMs = cursor.getLong(durationMsIndex);
                        long lastWatchedAt = cursor.getLong(lastWatchedAtIndex);
                        entries.add(new WatchHistoryEntity(key, mediaId, mediaType, title, subtitle, posterPath, backdropPath, stillPath, seasonNumber, episodeNumber, episodeId, positionMs, durationMs, lastWatchedAt, cursor.getInt(completedIndex) != 0, cursor.isNull(totalEpisodesIndex) ? null : Integer.valueOf(cursor.getInt(totalEpisodesIndex))));
                    }
                    return entries;
                } finally {
                    // Same order as kind 4: close the cursor, then release the statement, on
                    // success and on failure alike.
                    cursor.close();
                    statementToRelease.release();
                }
            }
            // Kinds 6 and 7 return the first column of the first row as an Integer, so a single
            // row holding 12 gives 12, and give 0 when there are no rows; any further columns or
            // rows are ignored.
            case 6: {
                Cursor cursor = MediaSupport.queryAndCopyCursor((ScenaDatabase_Impl) this.dbHolder.database, this.statement, false);
                try {
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
                } finally {
                    cursor.close();
                }
            }
            // Same first-column read as kind 6; the finally block closes the cursor before the
            // value is handed back.
            case 7: {
                Cursor cursor = MediaSupport.queryAndCopyCursor((ScenaDatabase_Impl) this.dbHolder.database, this.statement, false);
                try {
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
                } finally {
                    cursor.close();
                }
            }
            // Kind 8 reads the same way through queryFirstInt.
            case 8:
                return queryFirstInt();
            // Kind 9 and any kind not matched above read the first column as a long, so 42 gives
            // 42L and an empty result gives 0L; the caller gets a Long here, not an Integer.
            default: {
                Cursor cursor = MediaSupport.queryAndCopyCursor((ScenaDatabase_Impl) this.dbHolder.database, this.statement, false);
                try {
                    return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : 0L;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    // Kinds 4 and 5 release the statement right after their query; the others release it here.
    @Override
    public void finalize() throws Throwable {
        // For the kinds released here, the statement stays held until the garbage collector
        // finalizes the instance, which Java does not schedule at any fixed time.
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            case 3:
                this.statement.release();
                return;
            case 6:
                this.statement.release();
                return;
            case 7:
                this.statement.release();
                return;
            case 8:
                this.statement.release();
                return;
            case 9:
                this.statement.release();
                return;
            // Kinds 4 and 5, and any value outside 0 to 9, only run the superclass finalizer, so
            // no statement is released twice.
            default:
                super.finalize();
                return;
        }
    }
}
