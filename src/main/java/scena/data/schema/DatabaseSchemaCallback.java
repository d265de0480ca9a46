/*
 * Defines and checks the seven-table SQLite schema of a Room database, acting as the delegate that
 * Room's open helper calls across the database's life. createAllTables builds the tables and
 * indices and records an identity hash, dropAllTables removes the tables, and onValidateSchema
 * rebuilds the expected shape of each table in code and compares it with what TableInfo reads from
 * the file. The lifecycle hooks forward to callback lists held by the wrapped ScenaDatabase_Impl,
 * and onOpen also hands it the opened connection and starts its invalidation tracker. The SQL
 * strings and the validation tables describe the same schema, so a change to one must be made in
 * the other too.
 */
package scena.data.schema;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.Index;
import androidx.room.util.TableInfo;

import com.fentenex.cinema.data.local.ScenaDatabase_Impl;



import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Holds no state besides the wrapped database, so every hook depends only on its argument and that
 * one field.
 */
public final class DatabaseSchemaCallback extends RoomOpenHelper.Delegate {
  /**
   * The database is stored without a check; onOpen calls a method on it directly, so it must not
   * be null.
   */
  public DatabaseSchemaCallback(final ScenaDatabase_Impl database) {
    // Passes schema version 1 to the Room delegate; the SQL below and the expectations in
    // onValidateSchema describe the schema at this version.
    super(1);
    this.database = database;
  }

  /**
   * Runs each statement in order; IF NOT EXISTS makes a statement do nothing when its table or
   * index is already present, so a partly built schema is completed rather than failing, but an
   * existing table with different columns is left unchanged.
   */
  @Override
  public void createAllTables(final SupportSQLiteDatabase db) {
    final SupportSQLiteDatabase _db = db;
    // The composite primary key lets one media_id appear once per media_type, so the same media_id
    // under two different media_type values gives two rows. The column list and NOT NULL markings
    // must match _columnsWatchlist in onValidateSchema.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `watchlist` (`media_id` INTEGER NOT NULL, `media_type` TEXT NOT NULL, `title` TEXT NOT NULL, `poster_path` TEXT, `backdrop_path` TEXT, `overview` TEXT NOT NULL, `release_date` TEXT, `vote_average` REAL NOT NULL, `genre_ids` TEXT NOT NULL, `added_at` INTEGER NOT NULL, PRIMARY KEY(`media_id`, `media_type`))");
    // Indices come after their table because CREATE INDEX needs the table to exist; both are
    // non-unique, matching the false flag in their validation Index entries.
    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_watchlist_added_at` ON `watchlist` (`added_at`)");
    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_watchlist_media_type` ON `watchlist` (`media_type`)");
    // Keyed by a single text key rather than by media_id, so several rows may share one media_id
    // and media_type; the index on that pair below is non-unique and does not prevent that.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `watch_history` (`key` TEXT NOT NULL, `media_id` INTEGER NOT NULL, `media_type` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `poster_path` TEXT, `backdrop_path` TEXT, `still_path` TEXT, `season_number` INTEGER, `episode_number` INTEGER, `episode_id` INTEGER, `position_ms` INTEGER NOT NULL, `duration_ms` INTEGER NOT NULL, `last_watched_at` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `total_episodes_in_season` INTEGER, PRIMARY KEY(`key`))");
    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_watch_history_last_watched_at` ON `watch_history` (`last_watched_at`)");
    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_watch_history_media_id_media_type` ON `watch_history` (`media_id`, `media_type`)");
    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_watch_history_completed` ON `watch_history` (`completed`)");
    // The widest table, with 31 columns; every nullable column here must map to notNull false in
    // _columnsDownloads and every NOT NULL column to true, or validation rejects the file.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `downloads` (`id` TEXT NOT NULL, `media_id` INTEGER NOT NULL, `media_type` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `poster_path` TEXT, `backdrop_path` TEXT, `still_path` TEXT, `season_number` INTEGER, `episode_number` INTEGER, `episode_id` INTEGER, `overview` TEXT NOT NULL, `runtime_minutes` INTEGER, `release_date` TEXT, `vote_average` REAL NOT NULL, `source_url` TEXT, `source_label` TEXT NOT NULL, `file_path` TEXT, `file_name` TEXT NOT NULL, `mime_type` TEXT NOT NULL, `quality` TEXT NOT NULL, `status` TEXT NOT NULL, `downloaded_bytes` INTEGER NOT NULL, `total_bytes` INTEGER NOT NULL, `speed_bps` INTEGER NOT NULL, `error_message` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `completed_at` INTEGER, `work_request_id` TEXT, `imdb_id` TEXT, PRIMARY KEY(`id`))");
    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_downloads_status` ON `downloads` (`status`)");
    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_downloads_media_id_media_type` ON `downloads` (`media_id`, `media_type`)");
    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_downloads_created_at` ON `downloads` (`created_at`)");
    // Unlike in downloads and watch_history, season_number, episode_number and episode_id are NOT
    // NULL here; the second index on tv_id overlaps the first by also covering season_number.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_episode_metadata` (`download_id` TEXT NOT NULL, `tv_id` INTEGER NOT NULL, `show_name` TEXT NOT NULL, `show_poster_path` TEXT, `show_backdrop_path` TEXT, `season_number` INTEGER NOT NULL, `episode_number` INTEGER NOT NULL, `episode_id` INTEGER NOT NULL, `episode_name` TEXT NOT NULL, `overview` TEXT NOT NULL, `still_path` TEXT, `air_date` TEXT, `runtime` INTEGER, `vote_average` REAL NOT NULL, `total_episodes_in_season` INTEGER NOT NULL, `saved_at` INTEGER NOT NULL, PRIMARY KEY(`download_id`))");
    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_downloaded_episode_metadata_tv_id` ON `downloaded_episode_metadata` (`tv_id`)");
    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_downloaded_episode_metadata_tv_id_season_number` ON `downloaded_episode_metadata` (`tv_id`, `season_number`)");
    // expires_at is the only nullable column, and no index is created, so validation expects an
    // empty index set for this table.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `preference_cache` (`cache_key` TEXT NOT NULL, `payload` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `expires_at` INTEGER, PRIMARY KEY(`cache_key`))");
    // The query text itself is the primary key, so each distinct query string has at most one row.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_searches` (`query` TEXT NOT NULL, `searched_at` INTEGER NOT NULL, PRIMARY KEY(`query`))");
    // Shares watchlist's composite key on media_id and media_type, with key positions 1 and 2
    // mirrored in the validation below.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_media_metadata` (`media_id` INTEGER NOT NULL, `media_type` TEXT NOT NULL, `title` TEXT NOT NULL, `overview` TEXT NOT NULL, `poster_path` TEXT, `backdrop_path` TEXT, `release_date` TEXT, `runtime` INTEGER, `vote_average` REAL NOT NULL, `genres` TEXT NOT NULL, `imdb_id` TEXT, `saved_at` INTEGER NOT NULL, PRIMARY KEY(`media_id`, `media_type`))");
    // Room's bookkeeping table; onValidateSchema does not check it and dropAllTables does not drop
    // it.
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE overwrites any earlier row with the same id, so rerunning leaves a single
    // identity row; the hash must change whenever the schema above changes, since Room compares it
    // on later opens.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '68a597cf89b018d6715a711a2287b3c8')");
  }

  /**
   * Drops the seven app tables, then notifies each destructive-migration callback; their indices
   * go with them because SQLite drops a table's indices along with the table.
   */
  @Override
  public void dropAllTables(final SupportSQLiteDatabase db) {
    final SupportSQLiteDatabase _db = db;
    _db.execSQL("DROP TABLE IF EXISTS `watchlist`");
    _db.execSQL("DROP TABLE IF EXISTS `watch_history`");
    _db.execSQL("DROP TABLE IF EXISTS `downloads`");
    _db.execSQL("DROP TABLE IF EXISTS `downloaded_episode_metadata`");
    _db.execSQL("DROP TABLE IF EXISTS `preference_cache`");
    _db.execSQL("DROP TABLE IF EXISTS `recent_searches`");
    _db.execSQL("DROP TABLE IF EXISTS `offline_media_metadata`");
    // The list comes from the wrapped database through a static accessor; a null list is treated
    // as no callbacks, and an empty list loops zero times.
    final List<? extends RoomDatabase.Callback> _callbacks = ScenaDatabase_Impl.getDestructiveMigrationCallbacks(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        // Callbacks run after every table is gone, so they see an empty schema.
        _callback.onDestructiveMigration(db);
      }
    }
  }

  /**
   * Forwards the create event to each create callback of the wrapped database, treating a null
   * list as none; it does no SQL itself.
   */
  @Override
  public void onCreate(final SupportSQLiteDatabase db) {
    final List<? extends RoomDatabase.Callback> _callbacks = ScenaDatabase_Impl.getCreateCallbacks(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onCreate(db);
      }
    }
  }

  /**
   * Order matters: the connection is stored in the database first, the invalidation tracker is set
   * up on the same connection next, and user callbacks run last, so they see a database whose
   * handle and tracker are already in place.
   */
  @Override
  public void onOpen(final SupportSQLiteDatabase db) {
    final SupportSQLiteDatabase _db = db;
    ScenaDatabase_Impl.setDatabase(database, _db);
    database.internalInitInvalidationTracker(db);
    final List<? extends RoomDatabase.Callback> _callbacks = ScenaDatabase_Impl.getOpenCallbacks(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onOpen(db);
      }
    }
  }

  /**
   * Runs before any migration step; none of the tables created here is a full-text table.
   */
  @Override
  public void onPreMigrate(final SupportSQLiteDatabase db) {
    DBUtil.dropFtsSyncTriggers(db);
  }

  /**
   * Does nothing; migrations finish with no extra step from this delegate.
   */
  @Override
  public void onPostMigrate(final SupportSQLiteDatabase db) {
  }

  /**
   * Compares the seven tables in a fixed order with TableInfo.read from the open file and returns
   * at the first mismatch, so a failure report names only one table even when several differ. The
   * message gives the table name, its entity class, and the expected and found TableInfo text.
   * Only when all seven match is a valid result returned.
   */
  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(
      final SupportSQLiteDatabase db) {
    // Capacity equals the column count, 10 here; the map is keyed by column name, so the order of
    // the put calls does not affect the comparison.
    final HashMap<String, Column> _columnsWatchlist = new HashMap<String, Column>(10);
    // Column arguments are name, SQL type, not-null flag, primary-key position, default value and
    // a source flag; position 0 means not in the key, and here media_id is 1 and media_type 2,
    // matching PRIMARY KEY(media_id, media_type), so swapping them in the SQL would fail this
    // check.
    _columnsWatchlist.put("media_id", new Column("media_id", "INTEGER", true, 1, null, 1));
    _columnsWatchlist.put("media_type", new Column("media_type", "TEXT", true, 2, null, 1));
    _columnsWatchlist.put("title", new Column("title", "TEXT", true, 0, null, 1));
    _columnsWatchlist.put("poster_path", new Column("poster_path", "TEXT", false, 0, null, 1));
    _columnsWatchlist.put("backdrop_path", new Column("backdrop_path", "TEXT", false, 0, null, 1));
    _columnsWatchlist.put("overview", new Column("overview", "TEXT", true, 0, null, 1));
    _columnsWatchlist.put("release_date", new Column("release_date", "TEXT", false, 0, null, 1));
    _columnsWatchlist.put("vote_average", new Column("vote_average", "REAL", true, 0, null, 1));
    _columnsWatchlist.put("genre_ids", new Column("genre_ids", "TEXT", true, 0, null, 1));
    _columnsWatchlist.put("added_at", new Column("added_at", "INTEGER", true, 0, null, 1));
    // No table declares foreign keys, so each foreign-key set is empty and the file must have none
    // either.
    final HashSet _foreignKeysWatchlist = new HashSet(0);
    final HashSet<Index> _indicesWatchlist = new HashSet<Index>(2);
    _indicesWatchlist.add(new Index("index_watchlist_added_at", false, Arrays.asList("added_at"), Arrays.asList("ASC")));
    _indicesWatchlist.add(new Index("index_watchlist_media_type", false, Arrays.asList("media_type"), Arrays.asList("ASC")));
    // Built from the three collections above; equality against the read table covers columns,
    // foreign keys and indices.
    final TableInfo _infoWatchlist = new TableInfo("watchlist", _columnsWatchlist, _foreignKeysWatchlist, _indicesWatchlist);
    // Reads the table as it actually exists in the file; a missing table yields a result that does
    // not equal the expectation, so validation fails.
    final TableInfo _existingWatchlist = TableInfo.read(db, "watchlist");
    if (! _infoWatchlist.equals(_existingWatchlist)) {
      // The message pairs the table name with its entity class in parentheses, then prints both
      // descriptions for comparison.
      return new RoomOpenHelper.ValidationResult(false, "watchlist(com.fentenex.cinema.data.local.entity.WatchlistEntity).\n"
              + " Expected:\n" + _infoWatchlist + "\n"
              + " Found:\n" + _existingWatchlist);
    }
    final HashMap<String, Column> _columnsWatchHistory = new HashMap<String, Column>(16);
    // The single text key has primary-key position 1; media_id and media_type use position 0 here,
    // unlike in watchlist, because they are not part of this table's key.
    _columnsWatchHistory.put("key", new Column("key", "TEXT", true, 1, null, 1));
    _columnsWatchHistory.put("media_id", new Column("media_id", "INTEGER", true, 0, null, 1));
    _columnsWatchHistory.put("media_type", new Column("media_type", "TEXT", true, 0, null, 1));
    _columnsWatchHistory.put("title", new Column("title", "TEXT", true, 0, null, 1));
    _columnsWatchHistory.put("subtitle", new Column("subtitle", "TEXT", true, 0, null, 1));
    _columnsWatchHistory.put("poster_path", new Column("poster_path", "TEXT", false, 0, null, 1));
    _columnsWatchHistory.put("backdrop_path", new Column("backdrop_path", "TEXT", false, 0, null, 1));
    _columnsWatchHistory.put("still_path", new Column("still_path", "TEXT", false, 0, null, 1));
    _columnsWatchHistory.put("season_number", new Column("season_number", "INTEGER", false, 0, null, 1));
    _columnsWatchHistory.put("episode_number", new Column("episode_number", "INTEGER", false, 0, null, 1));
    _columnsWatchHistory.put("episode_id", new Column("episode_id", "INTEGER", false, 0, null, 1));
    _columnsWatchHistory.put("position_ms", new Column("position_ms", "INTEGER", true, 0, null, 1));
    _columnsWatchHistory.put("duration_ms", new Column("duration_ms", "INTEGER", true, 0, null, 1));
    _columnsWatchHistory.put("last_watched_at", new Column("last_watched_at", "INTEGER", true, 0, null, 1));
    _columnsWatchHistory.put("completed", new Column("completed", "INTEGER", true, 0, null, 1));
    _columnsWatchHistory.put("total_episodes_in_season", new Column("total_episodes_in_season", "INTEGER", false, 0, null, 1));
    final HashSet _foreignKeysWatchHistory = new HashSet(0);
    final HashSet<Index> _indicesWatchHistory = new HashSet<Index>(3);
    _indicesWatchHistory.add(new Index("index_watch_history_last_watched_at", false, Arrays.asList("last_watched_at"), Arrays.asList("ASC")));
    // Index columns and their orders line up by position, media_id ASC then media_type ASC; a
    // different column order in the CREATE INDEX would not match.
    _indicesWatchHistory.add(new Index("index_watch_history_media_id_media_type", false, Arrays.asList("media_id", "media_type"), Arrays.asList("ASC", "ASC")));
    _indicesWatchHistory.add(new Index("index_watch_history_completed", false, Arrays.asList("completed"), Arrays.asList("ASC")));
    final TableInfo _infoWatchHistory = new TableInfo("watch_history", _columnsWatchHistory, _foreignKeysWatchHistory, _indicesWatchHistory);
    final TableInfo _existingWatchHistory = TableInfo.read(db, "watch_history");
    if (! _infoWatchHistory.equals(_existingWatchHistory)) {
      return new RoomOpenHelper.ValidationResult(false, "watch_history(com.fentenex.cinema.data.local.entity.WatchHistoryEntity).\n"
              + " Expected:\n" + _infoWatchHistory + "\n"
              + " Found:\n" + _existingWatchHistory);
    }
    // Capacity 31 matches the 31 columns of the downloads SQL.
    final HashMap<String, Column> _columnsDownloads = new HashMap<String, Column>(31);
    _columnsDownloads.put("id", new Column("id", "TEXT", true, 1, null, 1));
    _columnsDownloads.put("media_id", new Column("media_id", "INTEGER", true, 0, null, 1));
    _columnsDownloads.put("media_type", new Column("media_type", "TEXT", true, 0, null, 1));
    _columnsDownloads.put("title", new Column("title", "TEXT", true, 0, null, 1));
    _columnsDownloads.put("subtitle", new Column("subtitle", "TEXT", true, 0, null, 1));
    _columnsDownloads.put("poster_path", new Column("poster_path", "TEXT", false, 0, null, 1));
    _columnsDownloads.put("backdrop_path", new Column("backdrop_path", "TEXT", false, 0, null, 1));
    _columnsDownloads.put("still_path", new Column("still_path", "TEXT", false, 0, null, 1));
    _columnsDownloads.put("season_number", new Column("season_number", "INTEGER", false, 0, null, 1));
    _columnsDownloads.put("episode_number", new Column("episode_number", "INTEGER", false, 0, null, 1));
    _columnsDownloads.put("episode_id", new Column("episode_id", "INTEGER", false, 0, null, 1));
    _columnsDownloads.put("overview", new Column("overview", "TEXT", true, 0, null, 1));
    _columnsDownloads.put("runtime_minutes", new Column("runtime_minutes", "INTEGER", false, 0, null, 1));
    _columnsDownloads.put("release_date", new Column("release_date", "TEXT", false, 0, null, 1));
    _columnsDownloads.put("vote_average", new Column("vote_average", "REAL", true, 0, null, 1));
    _columnsDownloads.put("source_url", new Column("source_url", "TEXT", false, 0, null, 1));
    _columnsDownloads.put("source_label", new Column("source_label", "TEXT", true, 0, null, 1));
    _columnsDownloads.put("file_path", new Column("file_path", "TEXT", false, 0, null, 1));
    _columnsDownloads.put("file_name", new Column("file_name", "TEXT", true, 0, null, 1));
    _columnsDownloads.put("mime_type", new Column("mime_type", "TEXT", true, 0, null, 1));
    _columnsDownloads.put("quality", new Column("quality", "TEXT", true, 0, null, 1));
    _columnsDownloads.put("status", new Column("status", "TEXT", true, 0, null, 1));
    _columnsDownloads.put("downloaded_bytes", new Column("downloaded_bytes", "INTEGER", true, 0, null, 1));
    _columnsDownloads.put("total_bytes", new Column("total_bytes", "INTEGER", true, 0, null, 1));
    _columnsDownloads.put("speed_bps", new Column("speed_bps", "INTEGER", true, 0, null, 1));
    _columnsDownloads.put("error_message", new Column("error_message", "TEXT", false, 0, null, 1));
    _columnsDownloads.put("created_at", new Column("created_at", "INTEGER", true, 0, null, 1));
    _columnsDownloads.put("updated_at", new Column("updated_at", "INTEGER", true, 0, null, 1));
    _columnsDownloads.put("completed_at", new Column("completed_at", "INTEGER", false, 0, null, 1));
    _columnsDownloads.put("work_request_id", new Column("work_request_id", "TEXT", false, 0, null, 1));
    _columnsDownloads.put("imdb_id", new Column("imdb_id", "TEXT", false, 0, null, 1));
    final HashSet _foreignKeysDownloads = new HashSet(0);
    final HashSet<Index> _indicesDownloads = new HashSet<Index>(3);
    _indicesDownloads.add(new Index("index_downloads_status", false, Arrays.asList("status"), Arrays.asList("ASC")));
    _indicesDownloads.add(new Index("index_downloads_media_id_media_type", false, Arrays.asList("media_id", "media_type"), Arrays.asList("ASC", "ASC")));
    _indicesDownloads.add(new Index("index_downloads_created_at", false, Arrays.asList("created_at"), Arrays.asList("ASC")));
    final TableInfo _infoDownloads = new TableInfo("downloads", _columnsDownloads, _foreignKeysDownloads, _indicesDownloads);
    final TableInfo _existingDownloads = TableInfo.read(db, "downloads");
    if (! _infoDownloads.equals(_existingDownloads)) {
      return new RoomOpenHelper.ValidationResult(false, "downloads(com.fentenex.cinema.data.local.entity.DownloadEntity).\n"
              + " Expected:\n" + _infoDownloads + "\n"
              + " Found:\n" + _existingDownloads);
    }
    // Here season_number, episode_number and episode_id use notNull true, matching their NOT NULL
    // in this table's SQL, unlike the same names in downloads and watch_history.
    final HashMap<String, Column> _columnsDownloadedEpisodeMetadata = new HashMap<String, Column>(16);
    _columnsDownloadedEpisodeMetadata.put("download_id", new Column("download_id", "TEXT", true, 1, null, 1));
    _columnsDownloadedEpisodeMetadata.put("tv_id", new Column("tv_id", "INTEGER", true, 0, null, 1));
    _columnsDownloadedEpisodeMetadata.put("show_name", new Column("show_name", "TEXT", true, 0, null, 1));
    _columnsDownloadedEpisodeMetadata.put("show_poster_path", new Column("show_poster_path", "TEXT", false, 0, null, 1));
    _columnsDownloadedEpisodeMetadata.put("show_backdrop_path", new Column("show_backdrop_path", "TEXT", false, 0, null, 1));
    _columnsDownloadedEpisodeMetadata.put("season_number", new Column("season_number", "INTEGER", true, 0, null, 1));
    _columnsDownloadedEpisodeMetadata.put("episode_number", new Column("episode_number", "INTEGER", true, 0, null, 1));
    _columnsDownloadedEpisodeMetadata.put("episode_id", new Column("episode_id", "INTEGER", true, 0, null, 1));
    _columnsDownloadedEpisodeMetadata.put("episode_name", new Column("episode_name", "TEXT", true, 0, null, 1));
    _columnsDownloadedEpisodeMetadata.put("overview", new Column("overview", "TEXT", true, 0, null, 1));
    _columnsDownloadedEpisodeMetadata.put("still_path", new Column("still_path", "TEXT", false, 0, null, 1));
    _columnsDownloadedEpisodeMetadata.put("air_date", new Column("air_date", "TEXT", false, 0, null, 1));
    _columnsDownloadedEpisodeMetadata.put("runtime", new Column("runtime", "INTEGER", false, 0, null, 1));
    _columnsDownloadedEpisodeMetadata.put("vote_average", new Column("vote_average", "REAL", true, 0, null, 1));
    // total_episodes_in_season is required here but nullable in watch_history; each expectation
    // follows its own table's SQL.
    _columnsDownloadedEpisodeMetadata.put("total_episodes_in_season", new Column("total_episodes_in_season", "INTEGER", true, 0, null, 1));
    _columnsDownloadedEpisodeMetadata.put("saved_at", new Column("saved_at", "INTEGER", true, 0, null, 1));
    final HashSet _foreignKeysDownloadedEpisodeMetadata = new HashSet(0);
    final HashSet<Index> _indicesDownloadedEpisodeMetadata = new HashSet<Index>(2);
    _indicesDownloadedEpisodeMetadata.add(new Index("index_downloaded_episode_metadata_tv_id", false, Arrays.asList("tv_id"), Arrays.asList("ASC")));
    _indicesDownloadedEpisodeMetadata.add(new Index("index_downloaded_episode_metadata_tv_id_season_number", false, Arrays.asList("tv_id", "season_number"), Arrays.asList("ASC", "ASC")));
    final TableInfo _infoDownloadedEpisodeMetadata = new TableInfo("downloaded_episode_metadata", _columnsDownloadedEpisodeMetadata, _foreignKeysDownloadedEpisodeMetadata, _indicesDownloadedEpisodeMetadata);
    final TableInfo _existingDownloadedEpisodeMetadata = TableInfo.read(db, "downloaded_episode_metadata");
    if (! _infoDownloadedEpisodeMetadata.equals(_existingDownloadedEpisodeMetadata)) {
      return new RoomOpenHelper.ValidationResult(false, "downloaded_episode_metadata(com.fentenex.cinema.data.local.entity.EpisodeMetadataEntity).\n"
              + " Expected:\n" + _infoDownloadedEpisodeMetadata + "\n"
              + " Found:\n" + _existingDownloadedEpisodeMetadata);
    }
    final HashMap<String, Column> _columnsPreferenceCache = new HashMap<String, Column>(4);
    _columnsPreferenceCache.put("cache_key", new Column("cache_key", "TEXT", true, 1, null, 1));
    _columnsPreferenceCache.put("payload", new Column("payload", "TEXT", true, 0, null, 1));
    _columnsPreferenceCache.put("updated_at", new Column("updated_at", "INTEGER", true, 0, null, 1));
    _columnsPreferenceCache.put("expires_at", new Column("expires_at", "INTEGER", false, 0, null, 1));
    final HashSet _foreignKeysPreferenceCache = new HashSet(0);
    // An empty index set is expected because preference_cache has no CREATE INDEX, so adding an
    // index in the SQL alone would break validation.
    final HashSet<Index> _indicesPreferenceCache = new HashSet<Index>(0);
    final TableInfo _infoPreferenceCache = new TableInfo("preference_cache", _columnsPreferenceCache, _foreignKeysPreferenceCache, _indicesPreferenceCache);
    final TableInfo _existingPreferenceCache = TableInfo.read(db, "preference_cache");
    if (! _infoPreferenceCache.equals(_existingPreferenceCache)) {
      return new RoomOpenHelper.ValidationResult(false, "preference_cache(com.fentenex.cinema.data.local.entity.PreferenceCacheEntity).\n"
              + " Expected:\n" + _infoPreferenceCache + "\n"
              + " Found:\n" + _existingPreferenceCache);
    }
    // Two columns, with query at primary-key position 1 and searched_at outside the key.
    final HashMap<String, Column> _columnsRecentSearches = new HashMap<String, Column>(2);
    _columnsRecentSearches.put("query", new Column("query", "TEXT", true, 1, null, 1));
    _columnsRecentSearches.put("searched_at", new Column("searched_at", "INTEGER", true, 0, null, 1));
    final HashSet _foreignKeysRecentSearches = new HashSet(0);
    final HashSet<Index> _indicesRecentSearches = new HashSet<Index>(0);
    final TableInfo _infoRecentSearches = new TableInfo("recent_searches", _columnsRecentSearches, _foreignKeysRecentSearches, _indicesRecentSearches);
    final TableInfo _existingRecentSearches = TableInfo.read(db, "recent_searches");
    if (! _infoRecentSearches.equals(_existingRecentSearches)) {
      return new RoomOpenHelper.ValidationResult(false, "recent_searches(com.fentenex.cinema.data.local.entity.RecentSearchEntity).\n"
              + " Expected:\n" + _infoRecentSearches + "\n"
              + " Found:\n" + _existingRecentSearches);
    }
    // Mirrors watchlist's composite key with positions 1 and 2, and has no indices, so its index
    // set below is empty.
    final HashMap<String, Column> _columnsOfflineMediaMetadata = new HashMap<String, Column>(12);
    _columnsOfflineMediaMetadata.put("media_id", new Column("media_id", "INTEGER", true, 1, null, 1));
    _columnsOfflineMediaMetadata.put("media_type", new Column("media_type", "TEXT", true, 2, null, 1));
    _columnsOfflineMediaMetadata.put("title", new Column("title", "TEXT", true, 0, null, 1));
    _columnsOfflineMediaMetadata.put("overview", new Column("overview", "TEXT", true, 0, null, 1));
    _columnsOfflineMediaMetadata.put("poster_path", new Column("poster_path", "TEXT", false, 0, null, 1));
    _columnsOfflineMediaMetadata.put("backdrop_path", new Column("backdrop_path", "TEXT", false, 0, null, 1));
    _columnsOfflineMediaMetadata.put("release_date", new Column("release_date", "TEXT", false, 0, null, 1));
    _columnsOfflineMediaMetadata.put("runtime", new Column("runtime", "INTEGER", false, 0, null, 1));
    _columnsOfflineMediaMetadata.put("vote_average", new Column("vote_average", "REAL", true, 0, null, 1));
    _columnsOfflineMediaMetadata.put("genres", new Column("genres", "TEXT", true, 0, null, 1));
    _columnsOfflineMediaMetadata.put("imdb_id", new Column("imdb_id", "TEXT", false, 0, null, 1));
    _columnsOfflineMediaMetadata.put("saved_at", new Column("saved_at", "INTEGER", true, 0, null, 1));
    final HashSet _foreignKeysOfflineMediaMetadata = new HashSet(0);
    final HashSet<Index> _indicesOfflineMediaMetadata = new HashSet<Index>(0);
    final TableInfo _infoOfflineMediaMetadata = new TableInfo("offline_media_metadata", _columnsOfflineMediaMetadata, _foreignKeysOfflineMediaMetadata, _indicesOfflineMediaMetadata);
    final TableInfo _existingOfflineMediaMetadata = TableInfo.read(db, "offline_media_metadata");
    // This is the last table checked; a mismatch here means all six earlier tables already
    // matched.
    if (! _infoOfflineMediaMetadata.equals(_existingOfflineMediaMetadata)) {
      return new RoomOpenHelper.ValidationResult(false, "offline_media_metadata(com.fentenex.cinema.data.local.entity.OfflineMediaEntity).\n"
              + " Expected:\n" + _infoOfflineMediaMetadata + "\n"
              + " Found:\n" + _existingOfflineMediaMetadata);
    }
    // Reached only when all seven tables matched; the message is null because there is nothing to
    // report.
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  /**
   * Set once in the constructor; every hook uses it to reach the callback lists, and onOpen also
   * stores the connection in it and starts its tracker.
   */
  public final ScenaDatabase_Impl database;
}
