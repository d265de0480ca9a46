/*
 * Builds and fills INSERT OR REPLACE statements for three cache tables, with the table chosen by
 * the variant given at construction: 0 for downloaded episode metadata, 1 for the preference
 * cache, and any other value for recent searches. createQuery supplies the SQL, and bind fills its
 * placeholders from an entity of the matching type. Because the variant fixes both the query and
 * the cast in bind, passing an entity of another type throws ClassCastException. Under SQLite's
 * INSERT OR REPLACE, a row that conflicts on a unique key replaces the stored row instead of
 * failing.
 */
package app.dao;

import db.SqlStatement;
import app.download.entity.EpisodeMetadataEntity;
import app.download.entity.PreferenceCacheEntity;
import app.download.entity.RecentSearchEntity;

public final class CacheInsertionAdapter extends androidx.room.k_2 {
   /**
    * Selects both query and binding; only 0 and 1 are matched explicitly, so every other value,
    * negative ones included, targets recent_searches.
    */
   public final int variant;

   public CacheInsertionAdapter(androidx.room.RoomDatabase database, int variant) {
      super(database, 0);
      this.variant = variant;
   }

   @Override
   public String createQuery() {
      switch (this.variant) {
         case 0:
            return "INSERT OR REPLACE INTO `downloaded_episode_metadata` (`download_id`,`tv_id`,`show_name`,`show_poster_path`,`show_backdrop_path`,`season_number`,`episode_number`,`episode_id`,`episode_name`,`overview`,`still_path`,`air_date`,`runtime`,`vote_average`,`total_episodes_in_season`,`saved_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         case 1:
            return "INSERT OR REPLACE INTO `preference_cache` (`cache_key`,`payload`,`updated_at`,`expires_at`) VALUES (?,?,?,?)";
         default:
            return "INSERT OR REPLACE INTO `recent_searches` (`query`,`searched_at`) VALUES (?,?)";
      }
   }

   @Override
   public void bind(SqlStatement statement, Object value) {
      switch (this.variant) {
         case 0:
            // Placeholder indexes are 1-based and follow the column order of the variant 0 query,
            // so a column added or moved there must be mirrored here.
            EpisodeMetadataEntity entity = (EpisodeMetadataEntity) value;
            statement.bindString(1, entity.downloadId);
            statement.bindLong(2, entity.tvId);
            statement.bindString(3, entity.showName);
            // Optional text columns get an explicit bindNull; columns bound without a check, such
            // as show_name, expect the entity to hold a value.
            if (entity.showPosterPath == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.showPosterPath);
            }

            if (entity.showBackdropPath == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.showBackdropPath);
            }

            statement.bindLong(6, entity.seasonNumber);
            statement.bindLong(7, entity.episodeNumber);
            statement.bindLong(8, entity.episodeId);
            statement.bindString(9, entity.episodeName);
            statement.bindString(10, entity.overview);
            if (entity.stillPath == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.stillPath);
            }

            if (entity.airDate == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.airDate);
            }

            // runtime is a boxed Integer, and it is unboxed only after the null check, which keeps
            // a missing runtime from throwing NullPointerException.
            if (entity.runtime == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, entity.runtime.intValue());
            }

            // Stored as a floating-point value through bindDouble, unlike the integer columns
            // around it.
            statement.bindDouble(14, entity.voteAverage);
            // total_episodes_in_season is written from the value the entity holds.
            statement.bindLong(15, entity.totalEpisodesInSeason);
            statement.bindLong(16, entity.savedAt);
            return;
         case 1:
            // Preference cache rows have four columns: key, payload and update time are always
            // bound, and the expiry is optional.
            PreferenceCacheEntity preferenceCacheEntity = (PreferenceCacheEntity) value;
            statement.bindString(1, preferenceCacheEntity.key);
            statement.bindString(2, preferenceCacheEntity.payload);
            statement.bindLong(3, preferenceCacheEntity.updatedAt);
            // A null expiry is written as SQL NULL rather than as a number.
            if (preferenceCacheEntity.expiresAt == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, preferenceCacheEntity.expiresAt);
            }
            return;
         default:
            // Recent searches store only the query text and the time it was searched.
            RecentSearchEntity recentSearchEntity = (RecentSearchEntity) value;
            statement.bindString(1, recentSearchEntity.query);
            statement.bindLong(2, recentSearchEntity.searchedAt);
      }
   }
}
