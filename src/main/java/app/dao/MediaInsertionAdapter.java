/*
 * Builds and fills INSERT OR REPLACE statements for three tables chosen by the variant: 0 writes
 * offline_media_metadata from an OfflineMediaEntity, 1 writes watch_history from a
 * WatchHistoryEntity, and any other value writes watchlist from a WatchlistEntity. The owner is
 * cast to DownloadRoomHolder for variant 0 and the default case and to RoomHolder for variant 1,
 * and the fields read through those casts are not used afterward. List fields are flattened into
 * single text columns with joinToString.
 */
package app.dao;

import collections.CollectionUtils;
import collections.EmptyList;

import com.fentenex.cinema.data.local.ScenaDatabase_Impl;

import converter.DateConverter;

import db.SqlStatement;

import app.download.entity.OfflineMediaEntity;
import app.download.entity.WatchHistoryEntity;
import app.download.entity.WatchlistEntity;

import java.util.List;

import local.DownloadRoomHolder;

import store.RoomHolder;

public final class MediaInsertionAdapter extends androidx.room.k_2 {
   public final int variant;
   /**
    * Held as Object; its required type depends on the variant, and a mismatch throws
    * ClassCastException inside bind.
    */
   public final Object owner;

   public MediaInsertionAdapter(
      Object owner,
      ScenaDatabase_Impl database,
      int variant
   ) {
      super(database, 0);
      this.variant = variant;
      this.owner = owner;
   }

   @Override
   public String createQuery() {
      switch (this.variant) {
         case 0:
            return "INSERT OR REPLACE INTO `offline_media_metadata` (`media_id`,`media_type`,`title`,`overview`,`poster_path`,`backdrop_path`,`release_date`,`runtime`,`vote_average`,`genres`,`imdb_id`,`saved_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
         case 1:
            return "INSERT OR REPLACE INTO `watch_history` (`key`,`media_id`,`media_type`,`title`,`subtitle`,`poster_path`,`backdrop_path`,`still_path`,`season_number`,`episode_number`,`episode_id`,`position_ms`,`duration_ms`,`last_watched_at`,`completed`,`total_episodes_in_season`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         default:
            return "INSERT OR REPLACE INTO `watchlist` (`media_id`,`media_type`,`title`,`poster_path`,`backdrop_path`,`overview`,`release_date`,`vote_average`,`genre_ids`,`added_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
   }

   @Override
   public void bind(
      SqlStatement statement,
      Object value
   ) {
      switch (this.variant) {
         case 0:
            OfflineMediaEntity offlineMedia = (OfflineMediaEntity)value;
            // Read first but only used at placeholder 10, where the list is joined into one
            // string.
            List genres = offlineMedia.genres;
            statement.bindLong(1, offlineMedia.mediaId);
            // Read only for the owner's cast and null check
            Object offlineConverter = ((DownloadRoomHolder)this.owner).converter;
            // Media type is stored as text through the shared DateConverter mapping, so the delete
            // callables that bind the same conversion match these rows.
            statement.bindString(2, DateConverter.mediaTypeToString(offlineMedia.mediaType));
            statement.bindString(3, offlineMedia.title);
            statement.bindString(4, offlineMedia.overview);
            if (offlineMedia.posterPath == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, offlineMedia.posterPath);
            }

            if (offlineMedia.backdropPath == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, offlineMedia.backdropPath);
            }

            if (offlineMedia.releaseDate == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, offlineMedia.releaseDate);
            }

            if (offlineMedia.runtime == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, offlineMedia.runtime);
            }

            statement.bindDouble(9, offlineMedia.voteAverage);
            statement.bindString(10, CollectionUtils.joinToString(genres, "\u001f", null, null, null, 62));
            if (offlineMedia.imdbId == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, offlineMedia.imdbId);
            }

            statement.bindLong(12, offlineMedia.savedAt);
            return;
         case 1:
            WatchHistoryEntity history = (WatchHistoryEntity)value;
            // watch_history uses a caller-built string key as its first column, ahead of the
            // numeric media id.
            statement.bindString(1, history.key);
            statement.bindLong(2, history.mediaId);
            // Requires the owner to be a RoomHolder; the repository value itself is not used.
            Object repository = ((RoomHolder)this.owner).repository;
            statement.bindString(3, DateConverter.mediaTypeToString(history.mediaType));
            statement.bindString(4, history.title);
            statement.bindString(5, history.subtitle);
            if (history.posterPath == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, history.posterPath);
            }

            if (history.backdropPath == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, history.backdropPath);
            }

            if (history.stillPath == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, history.stillPath);
            }

            // Season, episode and episode id are boxed and nullable, and each is unboxed only
            // after its null check, so a missing value becomes SQL NULL instead of throwing.
            if (history.seasonNumber == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, history.seasonNumber);
            }

            if (history.episodeNumber == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, history.episodeNumber);
            }

            if (history.episodeId == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, history.episodeId);
            }

            statement.bindLong(12, history.positionMs);
            statement.bindLong(13, history.durationMs);
            statement.bindLong(14, history.lastWatchedAt);
            // SQLite has no boolean column type, so completed is stored as the integer 1 for true
            // and 0 for false.
            statement.bindLong(15, (long)(history.completed ? 1 : 0));
            // Unlike the episode-metadata table, watch_history allows a missing season total and
            // writes it as NULL.
            if (history.totalEpisodesInSeason == null) {
               statement.bindNull(16);
            } else {
               statement.bindLong(16, history.totalEpisodesInSeason);
            }

            return;
         default:
            WatchlistEntity watchlistItem = (WatchlistEntity)value;
            statement.bindLong(1, watchlistItem.mediaId);
            // The cast to DownloadRoomHolder is the only effect of this read; the converter value
            // is not used.
            Object watchlistConverter = ((DownloadRoomHolder)this.owner).converter;
            statement.bindString(2, DateConverter.mediaTypeToString(watchlistItem.mediaType));
            statement.bindString(3, watchlistItem.title);
            if (watchlistItem.posterPath == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, watchlistItem.posterPath);
            }

            if (watchlistItem.backdropPath == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, watchlistItem.backdropPath);
            }

            statement.bindString(6, watchlistItem.overview);
            if (watchlistItem.releaseDate == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, watchlistItem.releaseDate);
            }

            statement.bindDouble(8, watchlistItem.voteAverage);
            List genreIds = watchlistItem.genreIds;
            List genreList = genreIds;
            // A null genreIds list is replaced with EmptyList, so joinToString always receives a
            // list and the column gets a string rather than NULL.
            if (genreIds == null) {
               genreList = EmptyList.INSTANCE;
            }

            // Genre ids are joined with commas; for example, [28, 12] is stored as "28,12".
            statement.bindString(9, CollectionUtils.joinToString(genreList, ",", null, null, null, 62));
            statement.bindLong(10, watchlistItem.addedAt);
      }
   }
}
