/*
 * Tests ProfileViewModel over an in-memory Room database, a cleared settings store and proxy genre
 * repositories that answer with fixed genres. The unconfined main dispatcher starts view model
 * coroutines at once, but database and store work finishes on other threads, so waitFor polls the
 * state. The single test seeds 14 history rows, checks the recent list and stats, then saves a
 * profile edit and toggles a favourite genre, reading each result back from the store.
 */
package app.profile

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.catalog.ProgressRepository
import app.catalog.ToggleWatchlistUseCase
import app.catalog.WatchlistRepositoryImpl
import app.data.SuccessResult
import app.repository.MovieRepository
import app.repository.TvRepository
import app.search.CompletedDownloadsQuery
import app.search.GetMovieGenres
import app.search.NotificationHolder
import app.search.ObserveHomeUseCase
import app.search.UpdateSubscriptionUseCase
import app.search.WatchHistoryQuery2
import app.search.WatchStatsSource
import app.search.WatchlistCountSource
import app.settings2.UserSettingsRepository
import com.fentenex.cinema.data.local.ScenaDatabase
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Lets queries run on the test thread, which runBlocking and the unconfined main dispatcher
     * both use.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ScenaDatabase::class.java).allowMainThreadQueries().build()
    private val store = UserSettingsRepository(context)
    private val settings = ToggleWatchlistUseCase(store)
    private val history = ProgressRepository(db.watchHistoryDao())

    /**
     * Every method of the proxied interface returns SuccessResult of the given genres, whatever it
     * is called with.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> genres(type: Class<T>, vararg genres: Genre): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> SuccessResult(genres.toList()) } as T

    @Before fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // Each test starts from an empty settings store, so no earlier profile or favourite shows
        // up.
        runBlocking { store.clearAll() }
    }

    @After fun tearDown() {
        Dispatchers.resetMain()
        db.close()
    }

    /**
     * Polls every 10 ms and fails with "timed out" after 5000 ms.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * n gives the id and title; the field n * 10 orders the recent list, higher n being newer, as
     * the asserts below show.
     */
    private fun progress(n: Int, completed: Boolean) =
        WatchProgress("movie_$n", n, MediaType.MOVIE, "Film $n", "", null, null, null, null, null, null, 600_000, 3_600_000, n * 10L, completed, null)

    @Test
    fun showsTheTwelveLatestRowsAndStatsAndStoresEditsAndFavourites() = runBlocking {
        // Fourteen rows, of which only films 1 and 2 are completed.
        for (n in 1..14) history.upsert(progress(n, completed = n <= 2))
        val vm = ProfileViewModel(
            NotificationHolder(settings), WatchStatsSource(history), WatchlistCountSource(WatchlistRepositoryImpl(db.watchlistDao())),
            CompletedDownloadsQuery(db.downloadDao()), WatchHistoryQuery2(history),
            GetMovieGenres(genres(MovieRepository::class.java, Genre(28, "Action"))), ObserveHomeUseCase(genres(TvRepository::class.java, Genre(18, "Drama"))),
            UpdateSubscriptionUseCase(settings),
        )
        // The recent list holds only 12 of the 14 rows, and only completed rows count as watched,
        // giving 2.
        waitFor { vm.state.value.recentlyWatched.size == 12 && vm.state.value.stats.totalWatched == 2 && vm.state.value.tvGenres.isNotEmpty() }
        assertEquals(14, vm.state.value.recentlyWatched.first().mediaId)
        // Newest first: 14 down to 3, so the two oldest rows are left out.
        assertEquals(3, vm.state.value.recentlyWatched.last().mediaId)
        // The profile's first-launch time is set in the store as the view model starts; the test
        // waits for it before editing.
        waitFor { vm.state.value.profile.firstLaunchAt > 0 }

        vm.onEvent(StartEditProfile)
        // Surrounding spaces are trimmed on save, as the stored name below shows.
        vm.onEvent(DraftNameChanged("  Ada "))
        vm.onEvent(DraftAvatarChanged(3))
        vm.onEvent(SaveProfile)
        waitFor { vm.state.value.saved }
        assertEquals("Ada", settings.profile.first().displayName)
        assertEquals(3, settings.profile.first().avatarIndex)

        // 18 is the genre the TV proxy returns; the first toggle adds it, the second removes it
        // from state and store.
        vm.onEvent(ToggleFavoriteGenre(18))
        waitFor { vm.state.value.favoriteGenres.map { it.id } == listOf(18) }
        vm.onEvent(ToggleFavoriteGenre(18))
        waitFor { vm.state.value.favoriteGenres.isEmpty() }
        assertTrue(settings.profile.first().favoriteGenreIds.isEmpty())
    }
}
