/*
 * Exercises the Room-backed watchlist and watch-progress stores against an in-memory
 * ScenaDatabase, with Robolectric supplying the application context. Each test builds its
 * repository directly over a DAO from the shared db field, writes rows through it and reads them
 * back, so the assertions cover both the repository mapping and the DAO queries. The last test
 * goes through SaveWatchProgress, which takes a PlaybackRequest plus position and duration and
 * writes through the same ProgressRepository. The database is closed after every test.
 */
package com.fentenex.cinema.data.local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.catalog.ProgressRepository
import app.catalog.SaveWatchProgress
import app.search.SaveWatchProgressUseCase
import com.fentenex.cinema.domain.model.PlaybackRequest
import app.catalog.WatchlistRepositoryImpl
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.domain.model.WatchlistItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalStoreTest {
    /**
     * JUnit creates a new instance per test, so each test starts from an empty database;
     * allowMainThreadQueries lets the runBlocking bodies call DAO methods on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ScenaDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    /**
     * Only id, type and addedAt vary, so equal arguments give equal items and assertions can
     * compare against a fresh call; the fixed genre list checks that a list field round-trips.
     */
    private fun item(id: Int, type: MediaType, addedAt: Long) =
        WatchlistItem(id, type, "Title $id", null, null, "", "2020-01-01", 7.5, listOf(18, 35), addedAt)

    @Test
    fun watchlistAddReplaceAndRemove() = runBlocking {
        val repository = WatchlistRepositoryImpl(db.watchlistDao())
        // All three adds use id 1: the first and third differ only in addedAt, so the third
        // replaces the first, while the TV add is a separate row; newest first by addedAt gives 30
        // then 20.
        repository.addToWatchlist(item(1, MediaType.MOVIE, 10))
        repository.addToWatchlist(item(1, MediaType.TV, 20))
        repository.addToWatchlist(item(1, MediaType.MOVIE, 30))

        // Same id and type replaces the row; newest first; genre ids survive the round trip.
        assertEquals(listOf(item(1, MediaType.MOVIE, 30), item(1, MediaType.TV, 20)), repository.getWatchlist())
        // isInWatchlist returns a flow, and first() reads its current value.
        assertTrue(repository.isInWatchlist(1, MediaType.TV).first())

        // Removal is by id and type, so only the TV row goes and the movie with the same id stays.
        repository.removeFromWatchlist(1, MediaType.TV)
        assertFalse(repository.isInWatchlist(1, MediaType.TV).first())
        assertEquals(listOf(MediaType.MOVIE), repository.getWatchlist().map { it.mediaType })
    }

    @Test
    fun progressIsSavedAndReplacedByKey() = runBlocking {
        val repository = ProgressRepository(db.watchHistoryDao())
        val progress = WatchProgress(
            key = "tv_7_1_2", mediaId = 7, mediaType = MediaType.TV, title = "Show", subtitle = "S1 E2",
            posterPath = null, backdropPath = null, stillPath = "/s.png", seasonNumber = 1, episodeNumber = 2,
            episodeId = 99, positionMs = 60_000, durationMs = 1_200_000, lastWatchedAt = 5, completed = false,
            totalEpisodesInSeason = null,
        )
        repository.upsert(progress)
        // Same key with a later position and time replaces the row rather than adding one, so
        // getAll holds exactly one entry with 90_000 and 6.
        repository.upsert(progress.copy(positionMs = 90_000, lastWatchedAt = 6))

        assertEquals(listOf(progress.copy(positionMs = 90_000, lastWatchedAt = 6)), repository.getAll())
        // A key with no stored row gives null rather than throwing.
        assertNull(repository.findByKey("movie_7"))
    }

    @Test
    fun continueWatchingKeepsStartedUnfinishedUpToTheLimit() = runBlocking {
        val repository = ProgressRepository(db.watchHistoryDao())
        // lastWatchedAt equals n, so a higher n is a newer row.
        fun row(n: Int, position: Long, completed: Boolean) = WatchProgress(
            key = "movie_$n", mediaId = n, mediaType = MediaType.MOVIE, title = "M$n", subtitle = "",
            posterPath = null, backdropPath = null, stillPath = null, seasonNumber = null, episodeNumber = null,
            episodeId = null, positionMs = position, durationMs = 1_000, lastWatchedAt = n.toLong(), completed = completed,
            totalEpisodesInSeason = null,
        )
        // Rows 2 (position 0) and 3 (completed) drop out; rows 5, 4, 1 remain in that order, and
        // the limit of 2 cuts row 1.
        listOf(row(1, 10, false), row(2, 0, false), row(3, 10, true), row(4, 10, false), row(5, 10, false))
            .forEach { repository.upsert(it) }
        // Never-played and completed rows are left out; newest first; at most two.
        assertEquals(listOf(5, 4), repository.observeContinueWatching(2).first().map { it.mediaId })
    }

    @Test
    fun playerProgressIsSavedFromTheRequestAndCompletesAt92Percent() = runBlocking {
        val repository = ProgressRepository(db.watchHistoryDao())
        // Both wrappers sit over the same repository, so whatever the save writes is read back
        // through findByKey.
        val save = SaveWatchProgress(repository, SaveWatchProgressUseCase(repository))
        // Positional arguments carry media id 7, season 1, episode 2, episode id 99 and, last,
        // totalEpisodesInSeason 8, all checked on the saved row below.
        val request = PlaybackRequest(7, MediaType.TV, "Show", "S1 E2", null, null, "/s.png", 1, 2, 99, null, 0, 8)
        // 60_000 of 1_000_000 is 6 percent, so the entry is saved but not completed.
        save(request, 60_000, 1_000_000)
        val saved = repository.findByKey(request.progressKey)!!
        assertEquals(listOf(7, 1, 2, 99, 8), listOf(saved.mediaId, saved.seasonNumber, saved.episodeNumber, saved.episodeId, saved.totalEpisodesInSeason))
        assertFalse(saved.completed)

        // 920_000 of 1_000_000 is exactly 92 percent, which is enough to mark the entry completed.
        save(request, 920_000, 1_000_000)
        assertTrue(repository.findByKey(request.progressKey)!!.completed)
        // Going back keeps a completed entry completed.
        save(request, 10_000, 1_000_000)
        // The position moves back to 10_000 while the completed flag set earlier stays true.
        assertEquals(10_000L to true, repository.findByKey(request.progressKey)!!.let { it.positionMs to it.completed })
    }
}
