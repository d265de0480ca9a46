/*
 * Checks the movies view model against repositories built with java.lang.reflect.Proxy, whose
 * handler writes each catalogue call into calls as plain text. This lets a test assert the exact
 * order of loads. Main runs on an unconfined test dispatcher, so the loading started by each
 * intent finishes before onIntent returns, and state can be read right away.
 */
package app.movies.ui

import app.data.SuccessResult
import app.download2.BrowseFilters
import app.repository.MovieRepository
import app.repository.SettingsRepository
import app.search.DownloadsFlowProvider
import app.search.GetMovieGenres
import app.search.MediaDiscoverer
import app.search.MovieCategoryLoader
import app.search.SettingsFlowProvider
import com.fentenex.cinema.domain.model.AppearanceSettings
import com.fentenex.cinema.domain.model.DiscoverFilters
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.ParentalSettings
import com.fentenex.cinema.domain.model.SortOption
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MoviesViewModelTest {

    /**
     * Holds one entry per catalogue call, in call order; genre and settings lookups are answered
     * without being recorded.
     */
    private val calls = mutableListOf<String>()

    /** Records the catalogue calls of the movies tab; every page is empty. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
        when (m.name) {
            "getAppearance" -> flowOf(AppearanceSettings())
            "getParental" -> flowOf(ParentalSettings())
            "fetchMovieGenres" -> SuccessResult(listOf(Genre(28, "Action")))
            "discoverMovies" -> {
                // The first argument is read as the filters. Its entry flattens genres, year and
                // adult flag, so applying genreId 28 with year 1999 reads discover genres=[28]
                // year=1999 adult=false.
                val f = args[0] as DiscoverFilters
                calls += "discover genres=${f.genreIds} year=${f.year} adult=${f.includeAdult}"
                SuccessResult(PagedResult.empty<Any>())
            }
            else -> {
                // Any other method, such as the per-tab fetches, is logged by name alone and
                // answered with an empty page.
                calls += m.name
                SuccessResult(PagedResult.empty<Any>())
            }
        }
    } as T

    /**
     * Replaces Main so that view model coroutines run eagerly; tearDown restores it so later tests
     * in the run get the normal dispatcher.
     */
    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After fun tearDown() = Dispatchers.resetMain()

    @Test
    fun filtersDriveDiscoverAndATabSwitchClearsThem() {
        val movies = fake(MovieRepository::class.java)
        val settings = fake(SettingsRepository::class.java)
        val vm = MoviesViewModel(
            MovieCategoryLoader(movies), MediaDiscoverer(movies), GetMovieGenres(movies),
            DownloadsFlowProvider(settings), SettingsFlowProvider(settings),
        )
        // Genres are loaded during construction, so they are in state before any intent is sent.
        assertEquals(listOf(Genre(28, "Action")), vm.uiState.value.genres)

        vm.onIntent(OpenFilterSheet)
        vm.onIntent(FiltersApplied(BrowseFilters(genreId = 28, year = 1999)))
        assertFalse(vm.uiState.value.showFilterSheet)

        vm.onIntent(SelectTab(MoviesTab.TOP_RATED))
        assertEquals(BrowseFilters(), vm.uiState.value.filters)
        // The expected order is the popular list loaded at start, then the discover call from the
        // applied filters, then the new tab's top-rated list, which ran with filters reset to
        // their defaults.
        assertEquals(
            listOf("fetchPopularMovies", "discover genres=[28] year=1999 adult=false", "fetchTopRatedMovies"),
            calls,
        )
        // A sort alone goes through discovery too.
        vm.onIntent(FiltersApplied(BrowseFilters(sort = SortOption.NEWEST)))
        assertEquals("discover genres=[] year=null adult=false", calls.last())
    }
}
