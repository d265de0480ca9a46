/*
 * Checks the requests that the trending, genre browse and genres grid view models send to their
 * repositories. One proxy serves every repository interface: settings get defaults, movie genres
 * come back empty and TV genres hold only Drama. Trending and discover calls log their name with
 * the first two arguments and return a one-item page whose id is the number of calls so far. Any
 * other method throws, and an unconfined Main dispatcher lets construction and each action finish
 * before the assertions run.
 */
package app.browse

import androidx.lifecycle.SavedStateHandle
import app.data.SuccessResult
import app.download2.BrowseFilters
import app.repository.MovieRepository
import app.repository.SearchRepository
import app.repository.SettingsRepository
import app.repository.TvRepository
import app.search.DownloadsFlowProvider
import app.search.GetMovieGenres
import app.search.MediaDiscoverPager
import app.search.MediaDiscoverer
import app.search.ObserveDownloadOptionsUseCase
import app.search.ObserveHomeUseCase
import app.search.ObserveMoviesUseCase
import app.search.ObserveRecentSearchesUseCase
import app.search.SettingsFlowProvider
import com.fentenex.cinema.domain.model.AppearanceSettings
import com.fentenex.cinema.domain.model.DiscoverFilters
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.ParentalSettings
import com.fentenex.cinema.domain.model.TimeWindow
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class TrendingAndGenreBrowseTest {

    /**
     * TV items with poster /p followed by the id, so a tile's poster list shows which call
     * produced it.
     */
    private fun media(id: Int) = Media(
        id, MediaType.TV, "m$id", "m$id", "", "/p$id", null, null, 7.0, 10, 1.0, emptyList(), "en", false,
    )

    /**
     * Entries are the method name with its first two arguments: page then window for trending,
     * filters then page for discover.
     */
    private val calls = mutableListOf<String>()

    /** Answers the repository calls the lists make and records the request; any other call fails the test. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
        when (m.name) {
            "getAppearance" -> flowOf(AppearanceSettings())
            "getParental" -> flowOf(ParentalSettings())
            "fetchMovieGenres" -> SuccessResult(emptyList<Any>())
            "fetchTvGenres" -> SuccessResult(listOf(Genre(18, "Drama")))
            "trendingAll", "discoverTvShows", "discoverMovies" -> {
                // Logged before the answer is built, so calls.size is this call's 1-based number
                // and becomes the item's id.
                calls += "${m.name} ${args[0]} ${args[1]}"
                // Every answer claims page 1 of 3 with 30 results.
                SuccessResult(PagedResult(1, listOf(media(calls.size)), 3, 30))
            }
            else -> error("unexpected ${m.name}")
        }
    } as T

    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After fun tearDown() = Dispatchers.resetMain()

    @Test
    fun trendingReloadsPageOneForTheChosenWindow() {
        val settings = fake(SettingsRepository::class.java)
        val vm = TrendingViewModel(
            SavedStateHandle(mapOf("mediaType" to "all")),
            ObserveMoviesUseCase(fake(SearchRepository::class.java)),
            ObserveRecentSearchesUseCase(fake(MovieRepository::class.java)),
            ObserveDownloadOptionsUseCase(fake(TvRepository::class.java)),
            DownloadsFlowProvider(settings),
            SettingsFlowProvider(settings),
        )
        // The first DAY changes the window from the default WEEK and reloads page 1; the repeat
        // matches the current window and sends nothing.
        vm.onAction(SetTimeWindow(TimeWindow.DAY))
        vm.onAction(SetTimeWindow(TimeWindow.DAY))

        assertEquals(listOf("trendingAll 1 WEEK", "trendingAll 1 DAY"), calls)
        assertEquals(TimeWindow.DAY, vm.uiState.value.window)
        // The DAY reload was the second call, so its only item has id 2, and it replaces the first
        // page rather than adding to it.
        assertEquals(listOf(2), vm.uiState.value.paged.items.map { it.id })
    }

    @Test
    fun genreBrowseSendsTheGenreAndFiltersToTvDiscover() {
        val settings = fake(SettingsRepository::class.java)
        val vm = GenreBrowseViewModel(
            SavedStateHandle(mapOf("genreId" to 18, "genreName" to "Drama", "mediaType" to "tv")),
            MediaDiscoverer(fake(MovieRepository::class.java)),
            MediaDiscoverPager(fake(TvRepository::class.java)),
            GetMovieGenres(fake(MovieRepository::class.java)),
            ObserveHomeUseCase(fake(TvRepository::class.java)),
            DownloadsFlowProvider(settings),
            SettingsFlowProvider(settings),
        )
        // Applying filters refetches page 1 with the genre kept and the year and rating added.
        vm.onAction(FiltersApplied(BrowseFilters(year = 2020, minRating = 7f)))

        // The first entry is the construction load with the genre alone; both sides use
        // DiscoverFilters.toString, so they are formatted the same way.
        assertEquals(
            listOf(
                "discoverTvShows ${DiscoverFilters(listOf(18))} 1",
                "discoverTvShows ${DiscoverFilters(listOf(18), year = 2020, minRating = 7f)} 1",
            ),
            calls,
        )
        assertEquals(BrowseFilters(year = 2020, minRating = 7f), vm.uiState.value.filters)
    }

    @Test
    fun genresGridBuildsTvTilesFromTheFirstDiscoverPageOfEachGenre() {
        val vm = GenresViewModel(
            GetMovieGenres(fake(MovieRepository::class.java)),
            ObserveHomeUseCase(fake(TvRepository::class.java)),
            MediaDiscoverer(fake(MovieRepository::class.java)),
            MediaDiscoverPager(fake(TvRepository::class.java)),
        )
        // Only the TV genre list has entries, so switching to TV makes a single discover call, for
        // Drama.
        vm.onAction(SetMediaType(MediaType.TV))

        assertEquals(listOf("discoverTvShows ${DiscoverFilters(listOf(18))} 1"), calls)
        // The tile's posters come from that call's first page, item 1 with /p1, and the tile holds
        // null as its second value.
        assertEquals(listOf(GenreTile(Genre(18, "Drama"), null, listOf("/p1"))), vm.uiState.value.tvTiles)
    }
}
