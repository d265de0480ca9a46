/*
 * Declares the seven data-access objects this database hands out; ScenaDatabase_Impl overrides
 * each getter to build its DAO on the first call and return that same instance on every later
 * call.
 */
package com.fentenex.cinema.data.local

import androidx.room.RoomDatabase
import app.dao.DownloadDao
import app.dao.EpisodeMetadataDao
import app.dao.OfflineMediaDao
import app.dao.PreferenceCacheDao
import app.dao.RecentSearchDao
import app.dao.WatchHistoryDao
import app.dao.WatchlistDao

/**
 * The app's Room database `scena.db`, version 1. Its schema is in
 * scena.data.schema.DatabaseSchemaCallback; [ScenaDatabase_Impl] is what Room.databaseBuilder
 * instantiates.
 */
abstract class ScenaDatabase : RoomDatabase() {
    abstract fun watchlistDao(): WatchlistDao

    abstract fun watchHistoryDao(): WatchHistoryDao

    abstract fun preferenceCacheDao(): PreferenceCacheDao

    abstract fun recentSearchDao(): RecentSearchDao

    abstract fun offlineMediaDao(): OfflineMediaDao

    abstract fun downloadDao(): DownloadDao

    abstract fun episodeMetadataDao(): EpisodeMetadataDao
}
