package com.fentenex.cinema.data.local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.download.entity.WatchlistEntity
import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WatchlistDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ScenaDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    private fun item(id: Int, type: MediaType, addedAt: Long) =
        WatchlistEntity(id, type, "Title $id", null, null, "", "2020-01-01", 7.5, listOf(18, 35), addedAt)

    @Test
    fun addReplaceAndRemove() = runBlocking {
        val dao = db.watchlistDao()
        dao.upsert(item(1, MediaType.MOVIE, 10))
        dao.upsert(item(1, MediaType.TV, 20))
        dao.upsert(item(1, MediaType.MOVIE, 30))

        // Same id and type replaces the row; newest first; genre ids survive the round trip.
        val all = dao.getAll()
        assertEquals(listOf(30L, 20L), all.map { it.addedAt })
        assertEquals(listOf(18, 35), all.first().genreIds)
        assertTrue(dao.observeIsInWatchlist(1, MediaType.TV).first())

        dao.delete(1, MediaType.TV)
        assertFalse(dao.observeIsInWatchlist(1, MediaType.TV).first())
        assertEquals(listOf(MediaType.MOVIE), dao.getAll().map { it.mediaType })
    }
}
