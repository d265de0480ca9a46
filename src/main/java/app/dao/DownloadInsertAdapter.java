/*
 * Binds a DownloadEntity to an insert statement for the downloads table, filling all 31 columns in
 * query order. The two kinds bind exactly the same values in the same positions and differ only in
 * createQuery. Kind 0 inserts with OR REPLACE, and any other kind with OR IGNORE.
 */
package app.dao;

import androidx.room.k_2;

import app.converter.Converters;
import app.db.config.SqlStatement;
import app.download.entity.DownloadEntity;
import com.fentenex.cinema.data.local.ScenaDatabase_Impl;
import com.fentenex.cinema.domain.model.DownloadStatus;

public final class DownloadInsertAdapter extends k_2 {
    /**
     * Chooses the conflict rule. bind uses it only to pick between two identical branches, so an
     * edit to one branch must be copied to the other or the two insert modes will store different
     * rows.
     */
    public final int kind;
    public final DownloadDao2 dao;

    /**
     * Both kinds share the same dao and database; only kind tells an OR REPLACE instance from an
     * OR IGNORE one.
     */
    public DownloadInsertAdapter(DownloadDao2 dao, ScenaDatabase_Impl database, int i) {
        super(database, 0);
        this.kind = i;
        this.dao = dao;
    }

    /**
     * Each bind index n targets the n-th column listed in createQuery; for example, 15 is
     * vote_average and 31 is imdb_id. There is no WHERE placeholder, so the count is 31, one fewer
     * than the update adapter's 32.
     */
    @Override // androidx.room.k_2
    public final void bind(SqlStatement statement, Object value) {
        switch (this.kind) {
            case 0:
                DownloadEntity entity = (DownloadEntity) value;
                // id, title, subtitle, overview, source_label, file_name, mime_type and quality
                // bind with bindString and no null check, unlike the nullable columns.
                statement.bindString(1, entity.id);
                statement.bindLong(2, entity.mediaId);
                Object converter = this.dao.converter;
                // media_type holds the Converters.toStoredString form of the entity's type rather
                // than the object itself.
                statement.bindString(3, Converters.toStoredString(entity.mediaType));
                statement.bindString(4, entity.title);
                statement.bindString(5, entity.subtitle);
                String posterPath = entity.posterPath;
                // A null poster path binds SQL NULL; any other value binds as text.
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
                    // Season, episode and episode id are boxed Integers. Null binds NULL;
                    // otherwise longValue() widens the value, so season 3 becomes 3L in column 9.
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
                // vote_average goes to slot 15 as a double with no null check.
                statement.bindDouble(15, entity.voteAverage);
                String sourceUrl = entity.sourceUrl;
                if (sourceUrl == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, sourceUrl);
                }
                statement.bindString(17, entity.sourceLabel);
                // file_path may be NULL, while file_name beside it is always bound as a string.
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
                // A null status falls back to QUEUED before name() is taken, so this adapter never
                // writes NULL to the column; status null stores the text QUEUED.
                if (status == null) {
                    status = DownloadStatus.QUEUED;
                }
                statement.bindString(22, status.name());
                // downloaded_bytes, total_bytes and speed_bps take the entity's long values
                // unchanged in slots 23 to 25.
                statement.bindLong(23, entity.downloadedBytes);
                statement.bindLong(24, entity.totalBytes);
                statement.bindLong(25, entity.speedBps);
                String errorMessage = entity.errorMessage;
                if (errorMessage == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, errorMessage);
                }
                // created_at and updated_at bind as plain longs. completed_at, next, binds NULL
                // when the entity has no value.
                statement.bindLong(27, entity.createdAt);
                statement.bindLong(28, entity.updatedAt);
                Long completedAt = entity.completedAt;
                if (completedAt == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, completedAt.longValue());
                }
                // work_request_id and imdb_id are optional strings, stored as NULL when absent.
                String workRequestId = entity.workRequestId;
                if (workRequestId == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, workRequestId);
                }
                String imdbId = entity.imdbId;
                if (imdbId == null) {
                    // The last column's null and non-null paths each end the case with their own
                    // break, so nothing falls through into the default branch.
                    statement.bindNull(31);
                    break;
                } else {
                    statement.bindString(31, imdbId);
                    break;
                }
            default:
                // Same 31 bindings as kind 0, reached for every kind other than 0; only the query
                // text below tells the two apart.
                DownloadEntity entity2 = (DownloadEntity) value;
                statement.bindString(1, entity2.id);
                statement.bindLong(2, entity2.mediaId);
                Object converter2 = this.dao.converter;
                statement.bindString(3, Converters.toStoredString(entity2.mediaType));
                statement.bindString(4, entity2.title);
                statement.bindString(5, entity2.subtitle);
                String posterPath2 = entity2.posterPath;
                if (posterPath2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, posterPath2);
                }
                String backdropPath2 = entity2.backdropPath;
                if (backdropPath2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, backdropPath2);
                }
                String stillPath2 = entity2.stillPath;
                if (stillPath2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, stillPath2);
                }
                Integer seasonNumber2 = entity2.seasonNumber;
                if (seasonNumber2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, seasonNumber2.longValue());
                }
                Integer episodeNumber2 = entity2.episodeNumber;
                if (episodeNumber2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, episodeNumber2.longValue());
                }
                Integer episodeId2 = entity2.episodeId;
                if (episodeId2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, episodeId2.longValue());
                }
                statement.bindString(12, entity2.overview);
                Integer runtimeMinutes2 = entity2.runtimeMinutes;
                if (runtimeMinutes2 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, runtimeMinutes2.longValue());
                }
                String releaseDate2 = entity2.releaseDate;
                if (releaseDate2 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, releaseDate2);
                }
                statement.bindDouble(15, entity2.voteAverage);
                String sourceUrl2 = entity2.sourceUrl;
                if (sourceUrl2 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, sourceUrl2);
                }
                statement.bindString(17, entity2.sourceLabel);
                String filePath2 = entity2.filePath;
                if (filePath2 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, filePath2);
                }
                statement.bindString(19, entity2.fileName);
                statement.bindString(20, entity2.mimeType);
                statement.bindString(21, entity2.quality);
                DownloadStatus status2 = entity2.status;
                // Same QUEUED fallback as kind 0, so both insert modes store identical status text
                // for a missing status.
                if (status2 == null) {
                    status2 = DownloadStatus.QUEUED;
                }
                statement.bindString(22, status2.name());
                statement.bindLong(23, entity2.downloadedBytes);
                statement.bindLong(24, entity2.totalBytes);
                statement.bindLong(25, entity2.speedBps);
                String errorMessage2 = entity2.errorMessage;
                if (errorMessage2 == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, errorMessage2);
                }
                statement.bindLong(27, entity2.createdAt);
                statement.bindLong(28, entity2.updatedAt);
                Long completedAt2 = entity2.completedAt;
                if (completedAt2 == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, completedAt2.longValue());
                }
                String workRequestId2 = entity2.workRequestId;
                if (workRequestId2 == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, workRequestId2);
                }
                String imdbId2 = entity2.imdbId;
                if (imdbId2 == null) {
                    statement.bindNull(31);
                    break;
                } else {
                    statement.bindString(31, imdbId2);
                    break;
                }
        }
    }

    /**
     * Both queries list the columns in the same order with 31 placeholders, so one bind layout
     * serves either.
     */
    @Override // androidx.room.k_2
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR REPLACE: a row clashing on a unique key is deleted and this one written in
                // its place, so the newest entity wins.
                return "INSERT OR REPLACE INTO `downloads` (`id`,`media_id`,`media_type`,`title`,`subtitle`,`poster_path`,`backdrop_path`,`still_path`,`season_number`,`episode_number`,`episode_id`,`overview`,`runtime_minutes`,`release_date`,`vote_average`,`source_url`,`source_label`,`file_path`,`file_name`,`mime_type`,`quality`,`status`,`downloaded_bytes`,`total_bytes`,`speed_bps`,`error_message`,`created_at`,`updated_at`,`completed_at`,`work_request_id`,`imdb_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // OR IGNORE: a clashing row is left as is and this insert is skipped without an
                // error, so the first stored entity wins.
                return "INSERT OR IGNORE INTO `downloads` (`id`,`media_id`,`media_type`,`title`,`subtitle`,`poster_path`,`backdrop_path`,`still_path`,`season_number`,`episode_number`,`episode_id`,`overview`,`runtime_minutes`,`release_date`,`vote_average`,`source_url`,`source_label`,`file_path`,`file_name`,`mime_type`,`quality`,`status`,`downloaded_bytes`,`total_bytes`,`speed_bps`,`error_message`,`created_at`,`updated_at`,`completed_at`,`work_request_id`,`imdb_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
