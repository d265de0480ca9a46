/*
 * Builds a HomeViewModel over proxy repositories that answer by method name, then checks the first
 * state it publishes. Dispatchers.Main is replaced by an unconfined test dispatcher, so the loads
 * finish while the constructor runs and uiState is read without waiting. The assertions cover how
 * the hero and the trending row split the trending page, a drama row from a genre-filtered
 * discover call, continue watching and the limit it is asked for, and the greeting name taken from
 * the profile.
 */
package app.home

import androidx.test.core.app.ApplicationProvider
import app.data.SuccessResult
import app.repository.MovieRepository
import app.repository.SearchRepository
import app.repository.SettingsRepository
import app.repository.TvRepository
import app.repository.WatchHistoryRepository
import app.repository.WatchlistRepository
import app.search.*
import com.fentenex.cinema.domain.model.AppearanceSettings
import com.fentenex.cinema.domain.model.DiscoverFilters
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.ParentalSettings
import com.fentenex.cinema.domain.model.ProfileSettings
import com.fentenex.cinema.domain.model.WatchProgress
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import netcheck.DnsEndpoints
import netcheck.DnsResolver
import netcheck.NetworkMonitor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    /**
     * Minimal Media titled m<id> with poster /p<id>; only id, type and backdrop vary between
     * calls.
     */
    private fun media(id: Int, type: MediaType = MediaType.MOVIE, backdrop: String? = null) =
        Media(id, type, "m$id", "m$id", "", "/p$id", backdrop, null, 7.0, 10, 1.0, emptyList(), "en", false)

    /**
     * A successful single page holding the given items.
     */
    private fun page(vararg items: Media) = SuccessResult(PagedResult(1, items.toList(), 1, items.size))

    private val progress = WatchProgress("movie_9", 9, MediaType.MOVIE, "m9", "", null, null, null, null, null, null, 60_000, 120_000, 1, false, null)
    /**
     * Set by the proxy to the limit home passes to observeContinueWatching.
     */
    private var continueLimit = 0

    /** Answers the repository calls home makes; any other call fails the test. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
        when (m.name) {
            "getAppearance" -> flowOf(AppearanceSettings())
            "getParental" -> flowOf(ParentalSettings())
            "getProfile" -> flowOf(ProfileSettings(displayName = "Ana"))
            "observeWatchlist" -> flowOf(emptyList<Any>())
            "observeContinueWatching" -> { continueLimit = args[0] as Int; flowOf(listOf(progress)) }
            "fetchMovieGenres", "fetchTvGenres" -> SuccessResult(emptyList<Any>())
            "trendingAll" -> page(media(1, backdrop = "/b1"), media(2), media(3, MediaType.PERSON))
            "discoverTvShows" -> if ((args[0] as DiscoverFilters).genreIds == listOf(18)) page(media(18, MediaType.TV)) else page()
            else -> page()
        }
    } as T

    /**
     * With an unconfined Main, viewModelScope work runs at once on the test thread.
     */
    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After fun tearDown() = Dispatchers.resetMain()

    @Test
    fun homeFillsHeroRowsContinueWatchingAndGreetingName() {
        val movies = fake(MovieRepository::class.java)
        val tv = fake(TvRepository::class.java)
        val settings = fake(SettingsRepository::class.java)
        val watchlist = fake(WatchlistRepository::class.java)
        val history = fake(WatchHistoryRepository::class.java)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val vm = HomeViewModel(
            ObserveFavoritesUseCase(fake(SearchRepository::class.java)), PopularMoviesLoader(movies),
            LoadPopularTvUseCase(tv), ObserveGenresUseCase(movies), NowPlayingUseCase(movies),
            ObserveDownloadHistoryUseCase(movies), ProfileHolder2(tv), GetMoviesByGenre(movies),
            ObserveCachedMediaUseCase(tv), GetMovieGenres(movies), ObserveHomeUseCase(tv), WatchHistoryQuery(history),
            WatchlistSource(watchlist), DownloadsFlowProvider(settings), NotificationHolder(settings),
            SettingsFlowProvider(settings), ToggleWatchlistUseCase(watchlist), WatchHistoryCleaner(history),
            NetworkMonitor(context, DnsEndpoints(context), DnsResolver()),
        )
        val state = vm.uiState.value
        // Maps each section kind to the ids of its items.
        val rows = state.sections.associate { it.kind to it.items.map { m -> m.id } }

        // The hero takes titles with a backdrop; trending then leaves the hero title out and drops people.
        assertEquals(listOf(1), state.hero.map { it.media.id })
        // The trending page [1, 2, 3] loses 1 to the hero and 3 for being a person, which leaves
        // [2].
        assertEquals(listOf(2), rows[SectionKind.TRENDING])
        assertEquals(listOf(18), rows[SectionKind.DRAMA])
        assertEquals(listOf(progress), state.continueWatching)
        // Home asks the history for at most 20 continue-watching entries.
        assertEquals(20, continueLimit)
        assertEquals("Ana", state.displayName)
    }
}
