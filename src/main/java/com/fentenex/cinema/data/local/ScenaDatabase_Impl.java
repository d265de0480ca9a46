/*
 * Connects the database to SQLite and hands out its DAOs. createOpenHelper routes opening and
 * schema work through DatabaseSchemaCallback. The static accessors and the widened
 * internalInitInvalidationTracker expose protected RoomDatabase state to code outside this class.
 * The invalidation tracker watches the names in TABLES, and clearAllTables empties those same
 * tables. Each DAO getter builds its object under the instance lock and caches it in a volatile
 * field, so every caller shares one DAO per database.
 */
package com.fentenex.cinema.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.DownloadDao;
import app.dao.EpisodeMetadataDao;
import app.dao.OfflineMediaDao;
import app.dao.PreferenceCacheDao;
import app.dao.RecentSearchDao;
import app.dao.WatchHistoryDao;
import app.dao.WatchlistDao;

import com.fentenex.cinema.data.local.dao.DownloadDao_Impl;
import com.fentenex.cinema.data.local.dao.EpisodeMetadataDao_Impl;
import com.fentenex.cinema.data.local.dao.OfflineMediaDao_Impl;
import com.fentenex.cinema.data.local.dao.PreferenceCacheDao_Impl;
import com.fentenex.cinema.data.local.dao.RecentSearchDao_Impl;
import com.fentenex.cinema.data.local.dao.WatchHistoryDao_Impl;
import com.fentenex.cinema.data.local.dao.WatchlistDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import scena.data.schema.DatabaseSchemaCallback;

/**
 * The Room implementation of {@link ScenaDatabase}, in the shape Room's code generator gives it:
 * the open helper runs {@link DatabaseSchemaCallback}, and each DAO is created on first use.
 */
public final class ScenaDatabase_Impl extends ScenaDatabase {
  /**
   * Passed to RoomOpenHelper as both the current and the legacy identity hash. Room records it
   * when it creates the file and checks it on each later open, and a stored hash matching neither
   * argument makes the open throw.
   */
  static final String IDENTITY_HASH = "68a597cf89b018d6715a711a2287b3c8";

  /**
   * Every table the invalidation tracker watches and clearAllTables wipes, in the order the
   * deletes run. A table present in the schema but missing here is neither observed nor cleared.
   */
  private static final String[] TABLES = {"watchlist", "watch_history", "downloads",
      "downloaded_episode_metadata", "preference_cache", "recent_searches", "offline_media_metadata"};

  /**
   * Volatile so that, together with the second null check under the lock, a thread that reads a
   * non-null value sees a fully built DAO. The other six fields follow the same rule.
   */
  private volatile WatchlistDao _watchlistDao;

  private volatile WatchHistoryDao _watchHistoryDao;

  private volatile PreferenceCacheDao _preferenceCacheDao;

  private volatile RecentSearchDao _recentSearchDao;

  private volatile OfflineMediaDao _offlineMediaDao;

  private volatile DownloadDao _downloadDao;

  private volatile EpisodeMetadataDao _episodeMetadataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // One hash fills both hash parameters, so only one identity is accepted. config.name names the
    // file, and a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config,
        new DatabaseSchemaCallback(this), IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are registered, so the tracker knows only the names in TABLES.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since emptying
    // every table and vacuuming can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the deletes all-or-nothing: if a DELETE throws, endTransaction rolls
      // back the tables already emptied.
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint copies the write-ahead log into the main file, so the VACUUM that
      // follows can rebuild that file and return the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller already holds an outer
      // transaction, the rebuild is skipped and the freed space stays in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room supplies no type converters because the DAOs call DateConverter themselves when binding
    // and reading.
    return new HashMap<Class<?>, List<Class<?>>>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No automatic migrations are declared, so this set and the list below are empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  /** Widened so the schema callback, which lives outside this class, can start the tracker. */
  @Override
  public void internalInitInvalidationTracker(final SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  /**
   * mCallbacks is protected in RoomDatabase, so code in other packages reaches the builder's
   * callbacks only through these accessors. All three return that one list.
   */
  public static List<? extends RoomDatabase.Callback> getCreateCallbacks(final ScenaDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getOpenCallbacks(final ScenaDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getDestructiveMigrationCallbacks(final ScenaDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static void setDatabase(final ScenaDatabase_Impl database, final SupportSQLiteDatabase db) {
    database.mDatabase = db;
  }

  @Override
  public WatchlistDao watchlistDao() {
    // This is double-checked locking: the unlocked read serves the common case, and the null check
    // inside the lock keeps two racing threads from each building a WatchlistDao_Impl. The other
    // getters repeat the pattern.
    if (_watchlistDao != null) {
      return _watchlistDao;
    }
    synchronized (this) {
      if (_watchlistDao == null) {
        _watchlistDao = new WatchlistDao_Impl(this);
      }
      return _watchlistDao;
    }
  }

  @Override
  public WatchHistoryDao watchHistoryDao() {
    if (_watchHistoryDao != null) {
      return _watchHistoryDao;
    }
    synchronized (this) {
      if (_watchHistoryDao == null) {
        _watchHistoryDao = new WatchHistoryDao_Impl(this);
      }
      return _watchHistoryDao;
    }
  }

  @Override
  public PreferenceCacheDao preferenceCacheDao() {
    if (_preferenceCacheDao != null) {
      return _preferenceCacheDao;
    }
    synchronized (this) {
      if (_preferenceCacheDao == null) {
        _preferenceCacheDao = new PreferenceCacheDao_Impl(this);
      }
      return _preferenceCacheDao;
    }
  }

  @Override
  public RecentSearchDao recentSearchDao() {
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    }
    synchronized (this) {
      if (_recentSearchDao == null) {
        _recentSearchDao = new RecentSearchDao_Impl(this);
      }
      return _recentSearchDao;
    }
  }

  @Override
  public OfflineMediaDao offlineMediaDao() {
    if (_offlineMediaDao != null) {
      return _offlineMediaDao;
    }
    synchronized (this) {
      if (_offlineMediaDao == null) {
        _offlineMediaDao = new OfflineMediaDao_Impl(this);
      }
      return _offlineMediaDao;
    }
  }

  @Override
  public DownloadDao downloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    }
    synchronized (this) {
      if (_downloadDao == null) {
        _downloadDao = new DownloadDao_Impl(this);
      }
      return _downloadDao;
    }
  }

  @Override
  public EpisodeMetadataDao episodeMetadataDao() {
    if (_episodeMetadataDao != null) {
      return _episodeMetadataDao;
    }
    synchronized (this) {
      if (_episodeMetadataDao == null) {
        _episodeMetadataDao = new EpisodeMetadataDao_Impl(this);
      }
      return _episodeMetadataDao;
    }
  }
}
