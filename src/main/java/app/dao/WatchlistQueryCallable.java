/*
 * Runs a prepared watchlist query against the owner's database and turns the cursor into a result
 * chosen by kind. Kinds 0 and above 3 map every row to a WatchlistEntity list, kinds 1 and 2 read
 * the first column of the first row as a Boolean, and kind 3 reads it as an Integer. Kinds 2 and
 * above 3 release the query right after reading. Kinds 0, 1 and 3 keep it across calls and release
 * it only from finalize. Every cursor is closed in a finally block, whatever the outcome.
 */
package app.dao;

import android.database.Cursor;

import app.common.ColumnIndexUtil;
import app.common.MediaSupport;
import app.download.entity.WatchlistEntity;
import converter.DateConverter;
import storage.DownloadRoomHolder;

import com.fentenex.cinema.data.local.ScenaDatabase_Impl;
import com.fentenex.cinema.domain.model.MediaType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WatchlistQueryCallable implements Callable {
    /**
     * Decides both the shape of call's result and whether the query is released in call or in
     * finalize.
     */
    public final int kind;
    public final DownloadRoomHolder owner;
    /**
     * Owned by this callable and released exactly once; call and finalize split that job between
     * them by kind.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    public WatchlistQueryCallable(DownloadRoomHolder holder, androidx.room.RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = holder;
        this.statement = query;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                Cursor cursor = MediaSupport.queryAndCopyCursor((ScenaDatabase_Impl) owner.database, statement, false);
                try {
                    // Column indices are resolved once per call, before the loop, and reused for
                    // every row.
                    int mediaIdIdx = ColumnIndexUtil.getColumnIndex(cursor, "media_id");
                    int mediaTypeIdx = ColumnIndexUtil.getColumnIndex(cursor, "media_type");
                    int titleIdx = ColumnIndexUtil.getColumnIndex(cursor, "title");
                    int posterPathIdx = ColumnIndexUtil.getColumnIndex(cursor, "poster_path");
                    int backdropPathIdx = ColumnIndexUtil.getColumnIndex(cursor, "backdrop_path");
                    int overviewIdx = ColumnIndexUtil.getColumnIndex(cursor, "overview");
                    int releaseDateIdx = ColumnIndexUtil.getColumnIndex(cursor, "release_date");
                    int voteAverageIdx = ColumnIndexUtil.getColumnIndex(cursor, "vote_average");
                    int genreIdsIdx = ColumnIndexUtil.getColumnIndex(cursor, "genre_ids");
                    int addedAtIdx = ColumnIndexUtil.getColumnIndex(cursor, "added_at");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int mediaId = cursor.getInt(mediaIdIdx);
                        // media_type is stored as text and turned into the enum by
                        // DateConverter.toMediaType.
                        MediaType mediaTypeVal = DateConverter.toMediaType(cursor.getString(mediaTypeIdx));
                        String title = cursor.getString(titleIdx);
                        // poster_path, backdrop_path and release_date may be NULL and stay null,
                        // while title and overview are read with no null check.
                        String posterPath = cursor.isNull(posterPathIdx) ? null : cursor.getString(posterPathIdx);
                        String backdropPath = cursor.isNull(backdropPathIdx) ? null : cursor.getString(backdropPathIdx);
                        String overview = cursor.getString(overviewIdx);
                        String releaseDate = cursor.isNull(releaseDateIdx) ? null : cursor.getString(releaseDateIdx);
                        double voteAverage = cursor.getDouble(voteAverageIdx);
                        // genre_ids is stored as one string and expanded into a list of ints by
                        // DateConverter.toIntList.
                        List intList = DateConverter.toIntList(cursor.getString(genreIdsIdx));
                        long addedAt = cursor.getLong(addedAtIdx);
                        arrayList.add(new WatchlistEntity(mediaId, mediaTypeVal, title, posterPath, backdropPath, overview, releaseDate, voteAverage, intList, addedAt));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            case 1:
                Cursor cursor2 = MediaSupport.queryAndCopyCursor((ScenaDatabase_Impl) owner.database, statement, false);
                try {
                    // Any nonzero first column counts as true, so a value of 3 gives true; an
                    // empty result gives false instead of throwing.
                    return cursor2.moveToFirst() ? Boolean.valueOf(cursor2.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    cursor2.close();
                }
            case 2:
                Cursor cursor3 = MediaSupport.queryAndCopyCursor((ScenaDatabase_Impl) owner.database, statement, false);
                try {
                    return cursor3.moveToFirst() ? Boolean.valueOf(cursor3.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    cursor3.close();
                    // Kind 2 releases its query right away, so this callable serves one call;
                    // finalize skips kind 2, so the query is not released twice.
                    statement.release();
                }
            case 3:
                Cursor cursor4 = MediaSupport.queryAndCopyCursor((ScenaDatabase_Impl) owner.database, statement, false);
                try {
                    // An empty result yields 0, so callers always get a number.
                    return cursor4.moveToFirst() ? Integer.valueOf(cursor4.getInt(0)) : Integer.valueOf(0);
                } finally {
                    cursor4.close();
                }
            default:
                // Maps rows exactly as kind 0 does; the difference is that this branch releases
                // the query in its finally.
                Cursor cursor5 = MediaSupport.queryAndCopyCursor((ScenaDatabase_Impl) owner.database, statement, false);
                try {
                    int mediaIdIdx2 = ColumnIndexUtil.getColumnIndex(cursor5, "media_id");
                    int mediaTypeIdx2 = ColumnIndexUtil.getColumnIndex(cursor5, "media_type");
                    int titleIdx2 = ColumnIndexUtil.getColumnIndex(cursor5, "title");
                    int posterPathIdx2 = ColumnIndexUtil.getColumnIndex(cursor5, "poster_path");
                    int backdropPathIdx2 = ColumnIndexUtil.getColumnIndex(cursor5, "backdrop_path");
                    int overviewIdx2 = ColumnIndexUtil.getColumnIndex(cursor5, "overview");
                    int releaseDateIdx2 = ColumnIndexUtil.getColumnIndex(cursor5, "release_date");
                    int voteAverageIdx2 = ColumnIndexUtil.getColumnIndex(cursor5, "vote_average");
                    int genreIdsIdx2 = ColumnIndexUtil.getColumnIndex(cursor5, "genre_ids");
                    int addedAtIdx2 = ColumnIndexUtil.getColumnIndex(cursor5, "added_at");
                    ArrayList arrayList2 = new ArrayList(cursor5.getCount());
                    while (cursor5.moveToNext()) {
                        int mediaId2 = cursor5.getInt(mediaIdIdx2);
                        MediaType mediaTypeVal2 = DateConverter.toMediaType(cursor5.getString(mediaTypeIdx2));
                        String title2 = cursor5.getString(titleIdx2);
                        String posterPath2 = cursor5.isNull(posterPathIdx2) ? null : cursor5.getString(posterPathIdx2);
                        String backdropPath2 = cursor5.isNull(backdropPathIdx2) ? null : cursor5.getString(backdropPathIdx2);
                        String overview2 = cursor5.getString(overviewIdx2);
                        String releaseDate2 = cursor5.isNull(releaseDateIdx2) ? null : cursor5.getString(releaseDateIdx2);
                        double voteAverage2 = cursor5.getDouble(voteAverageIdx2);
                        List intList2 = DateConverter.toIntList(cursor5.getString(genreIdsIdx2));
                        long addedAt2 = cursor5.getLong(addedAtIdx2);
                        arrayList2.add(new WatchlistEntity(mediaId2, mediaTypeVal2, title2, posterPath2, backdropPath2, overview2, releaseDate2, voteAverage2, intList2, addedAt2));
                    }
                    return arrayList2;
                } finally {
                    cursor5.close();
                    statement.release();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Releases the query only for kinds 0, 1 and 3, whose call leaves it open; kinds that
        // release inside call fall through to Object's finalize.
        switch (kind) {
            case 0:
                statement.release();
                return;
            case 1:
                statement.release();
                return;
            case 3:
                statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
