/*
 * Binds entity objects to the parameters of one of two write statements. createQuery supplies the
 * SQL and bind fills its placeholders, both switched on the same kind. Kind 0 takes a
 * DownloadEntity and writes all 31 columns of a downloads row, matched by id. Any other kind takes
 * a WatchlistEntity and deletes the watchlist row with the same media_id and media_type. The owner
 * must be a DownloadDao2 for kind 0 and a DownloadRoomHolder otherwise.
 */
package app.dao;

import androidx.room.j_2;

import app.converter.Converters;
import app.db.config.SqlStatement;
import app.download.entity.DownloadEntity;
import app.download.entity.WatchlistEntity;
import app.watchlist.DownloadRoomHolder;

import com.fentenex.cinema.data.local.ScenaDatabase_Impl;
import com.fentenex.cinema.domain.model.DownloadStatus;

public final class DownloadEntityAdapter extends j_2 {
    /**
     * Fixed at construction. bind and createQuery both read it, so each instance always pairs a
     * query with the binding layout written for it.
     */
    public final int kind;
    public final Object owner;

    public DownloadEntityAdapter(Object obj, ScenaDatabase_Impl scenaDatabase_Impl, int i) {
        super(scenaDatabase_Impl);
        this.kind = i;
        this.owner = obj;
    }

    /**
     * Placeholder n receives the value for the n-th column named in the kind 0 query; for example,
     * 22 is status and 32 is the WHERE id. The value's runtime type must match kind or the cast
     * throws.
     */
    @Override // androidx.room.j_2
    public final void bind(SqlStatement statement, Object value) {
        switch (this.kind) {
            case 0:
                DownloadEntity entity = (DownloadEntity) value;
                // id goes to both placeholder 1 (SET id) and placeholder 32 (WHERE id), so a row
                // can never be given a new id through this statement.
                statement.bindString(1, entity.id);
                statement.bindLong(2, entity.mediaId);
                Object converter = ((DownloadDao2) this.owner).converter;
                // media_type holds the string Converters.toStoredString returns, the same form the
                // watchlist branch binds for its media_type comparison.
                statement.bindString(3, Converters.toStoredString(entity.mediaType));
                statement.bindString(4, entity.title);
                statement.bindString(5, entity.subtitle);
                String posterPath = entity.posterPath;
                // Nullable fields bind an explicit NULL rather than text; a missing poster path
                // stores SQL NULL in column 6.
                if (posterPath == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, posterPath);
                }
                String backdropPath = entity.backdropPath;
                if (backdropPath == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, backdropPath);
                }
                String stillPath = entity.stillPath;
                if (stillPath == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, stillPath);
                }
                Integer seasonNumber = entity.seasonNumber;
                if (seasonNumber == null) {
                    statement.bindNull(9);
                } else {
                    // Boxed Integers are widened with longValue(), so a seasonNumber of 2 is bound
                    // as 2L in slot 9.
                    statement.bindLong(9, seasonNumber.longValue());
                }
                Integer episodeNumber = entity.episodeNumber;
                if (episodeNumber == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, episodeNumber.longValue());
                }
                Integer episodeId = entity.episodeId;
                if (episodeId == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, episodeId.longValue());
                }
                statement.bindString(12, entity.overview);
                Integer runtimeMinutes = entity.runtimeMinutes;
                if (runtimeMinutes == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, runtimeMinutes.longValue());
                }
                String releaseDate = entity.releaseDate;
                if (releaseDate == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, releaseDate);
                }
                // vote_average is bound as a double with no null check.
                statement.bindDouble(15, entity.voteAverage);
                String sourceUrl = entity.sourceUrl;
                if (sourceUrl == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, sourceUrl);
                }
                statement.bindString(17, entity.sourceLabel);
                String filePath = entity.filePath;
                if (filePath == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, filePath);
                }
                statement.bindString(19, entity.fileName);
                statement.bindString(20, entity.mimeType);
                statement.bindString(21, entity.quality);
                DownloadStatus status = entity.status;
                // A missing status is stored as QUEUED, and the column holds the enum's name()
                // text. Renaming an enum constant therefore changes what is stored.
                if (status == null) {
                    status = DownloadStatus.QUEUED;
                }
                statement.bindString(22, status.name());
                // The byte counts and speed in slots 23 to 25 bind unchanged from the entity.
                statement.bindLong(23, entity.downloadedBytes);
                statement.bindLong(24, entity.totalBytes);
                statement.bindLong(25, entity.speedBps);
                String errorMessage = entity.errorMessage;
                if (errorMessage == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, errorMessage);
                }
                statement.bindLong(27, entity.createdAt);
                statement.bindLong(28, entity.updatedAt);
                Long completedAt = entity.completedAt;
                if (completedAt == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, completedAt.longValue());
                }
                String workRequestId = entity.workRequestId;
                if (workRequestId == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, workRequestId);
                }
                String imdbId = entity.imdbId;
                if (imdbId == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, imdbId);
                }
                // WHERE `id` = ?
                statement.bindString(32, entity.id);
                break;
            default:
                WatchlistEntity entity2 = (WatchlistEntity) value;
                // Placeholder 1 is media_id and 2 is media_type, in the order of the DELETE's
                // WHERE clause. Both must match for a row to be removed.
                statement.bindLong(1, entity2.mediaId);
                Object watchlistConverter = ((DownloadRoomHolder) this.owner).converter;
                statement.bindString(2, Converters.toStoredString(entity2.mediaType));
                break;
        }
    }

    @Override // androidx.room.j_2
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR ABORT makes a constraint violation abort this statement and undo its own
                // changes, per SQLite's conflict clause.
                return "UPDATE OR ABORT `downloads` SET `id` = ?,`media_id` = ?,`media_type` = ?,`title` = ?,`subtitle` = ?,`poster_path` = ?,`backdrop_path` = ?,`still_path` = ?,`season_number` = ?,`episode_number` = ?,`episode_id` = ?,`overview` = ?,`runtime_minutes` = ?,`release_date` = ?,`vote_average` = ?,`source_url` = ?,`source_label` = ?,`file_path` = ?,`file_name` = ?,`mime_type` = ?,`quality` = ?,`status` = ?,`downloaded_bytes` = ?,`total_bytes` = ?,`speed_bps` = ?,`error_message` = ?,`created_at` = ?,`updated_at` = ?,`completed_at` = ?,`work_request_id` = ?,`imdb_id` = ? WHERE `id` = ?";
            default:
                return "DELETE FROM `watchlist` WHERE `media_id` = ? AND `media_type` = ?";
        }
    }
}
