/*
 * Drives each browse list screen in Compose under Robolectric with its real view model, whose use
 * cases run over the StubCatalog repositories and their local HTTP server. The rule chain runs
 * StubCatalog before the compose rule, so the server and repositories exist by the time a test
 * builds its view model. Each test sets content, waits with await or awaitText for network-backed
 * state or text, clicks, and then checks view model state or the titles recorded in opened. The
 * last test renders PagedMediaGrid alone from a fixed state and never touches the server.
 */
package app.browse

import app.library.setThemedContent
import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.data.NetworkError
import app.download2.PagedMediaState
import app.search.GetMovieGenres
import app.search.PopularMoviesLoader
import app.search.LoadPopularTvUseCase
import app.search.LoadTvCategoryUseCase
import app.search.MediaDiscoverPager
import app.search.MediaDiscoverer
import app.search.MovieCategoryLoader
import app.search.NowPlayingUseCase
import app.search.ObserveDownloadHistoryUseCase
import app.search.ObserveDownloadOptionsUseCase
import app.search.ObserveGenresUseCase
import app.search.ObserveHomeUseCase
import app.search.ObserveMoviesUseCase
import app.search.ObserveRecentSearchesUseCase
import app.search.ObserveTvShowsUseCase
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each browse list screen with its real view model over the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BrowseListScreensTest {
    /**
     * Created with the test instance, but its movies, tv and search repositories stay unset until
     * its before() runs, so they are read only inside test bodies.
     */
    private val stub = StubCatalog()
    private val compose = createComposeRule()

    /**
     * The outer rule wraps the compose rule, so the server and the registered activity are ready
     * before the compose rule launches, and the server stops only after the compose rule has torn
     * down.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(compose)

    /**
     * Every title a screen reports through its open callback, in click order; JUnit creates a new
     * instance per test, so the list starts empty each time.
     */
    private val opened = mutableListOf<Media>()

    @Test
    fun trendingSwitchesToTvAndOpensATitle() {
        // The saved mediaType of all is the starting filter; clicking the TV shows chip later
        // narrows it to TV.
        val vm = TrendingViewModel(
            SavedStateHandle(mapOf("mediaType" to "all")), ObserveMoviesUseCase(stub.search),
            ObserveRecentSearchesUseCase(stub.movies), ObserveDownloadOptionsUseCase(stub.tv), stub.appearance, stub.parental,
        )
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { TrendingScreen({}, { opened += it }, vm) } }
        compose.onNodeWithText("TV shows").performClick()
        // Waits for either items or an error, so a failed load ends the wait at once and the next
        // assertion reports it instead of timing out after 20 s.
        compose.await { vm.uiState.value.paged.let { it.items.isNotEmpty() || it.error != null } }
        assertEquals(null, vm.uiState.value.paged.error)
        val items = vm.uiState.value.paged.items
        assertTrue(items.all { it.mediaType == MediaType.TV })
        // The state can hold the items before the grid has recomposed, so the first title is
        // awaited on screen before it is clicked.
        compose.awaitText(items[0].title)
        compose.onNodeWithText(items[0].title).performClick()
        // One click reports exactly that item, so opened holds a single entry.
        assertEquals(listOf(items[0]), opened)
    }

    @Test
    fun popularShowsMoviesThenShows() {
        val vm = PopularViewModel(
            SavedStateHandle(mapOf("mediaType" to "movie")), PopularMoviesLoader(stub.movies),
            LoadPopularTvUseCase(stub.tv), stub.appearance, stub.parental,
        )
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { PopularScreen({}, { opened += it }, vm) } }
        // The starting movie list must be on screen before the switch is made.
        compose.awaitText("The Golden Valley")
        compose.onNodeWithText("TV shows").performClick()
        // The top bar title changes to Popular shows; the state is then polled until it holds at
        // least one TV item.
        compose.awaitText("Popular shows")
        compose.await { vm.uiState.value.paged.items.any { it.mediaType == MediaType.TV } }
    }

    @Test
    fun topRatedRanksTheBestRatedMovieFirst() {
        val vm = TopRatedViewModel(
            SavedStateHandle(mapOf("mediaType" to "movie")), ObserveGenresUseCase(stub.movies),
            ObserveTvShowsUseCase(stub.tv), stub.appearance, stub.parental,
        )
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { TopRatedScreen({}, { opened += it }, vm) } }
        compose.awaitText("The Northern Garden")
        // The grid labels the first-ranked item #1 once the list has loaded.
        compose.onNodeWithText("#1").assertExists()
    }

    @Test
    fun aBrowseListSwitchesToRowsWithTheirRatings() {
        val vm = TopRatedViewModel(
            SavedStateHandle(mapOf("mediaType" to "movie")), ObserveGenresUseCase(stub.movies),
            ObserveTvShowsUseCase(stub.tv), stub.appearance, stub.parental,
        )
        compose.setThemedContent { TopRatedScreen({}, { opened += it }, vm) }
        compose.awaitText("The Northern Garden")
        // The grid's rating badge, then the top bar's switch (after the back arrow) to the list.
        compose.onAllNodesWithText("9.3").onFirst().assertExists()
        compose.onAllNodes(hasClickAction())[1].performClick()
        // List rows show a two-digit position such as 01 instead of the rank badge, so that text
        // marks the switch.
        compose.awaitText("01")
        // The rating 9.3 must survive the switch from the grid badge to the row.
        compose.onAllNodesWithText("9.3").onFirst().assertExists()
        // No #1 badge remains once the list layout has replaced the grid.
        compose.onNodeWithText("#1").assertDoesNotExist()
    }

    @Test
    fun nowPlayingOpensTheNewestRelease() {
        val vm = NowPlayingViewModel(NowPlayingUseCase(stub.movies), stub.appearance, stub.parental)
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { NowPlayingScreen({}, { opened += it }, vm) } }
        compose.awaitText("The Paper Station")
        compose.onNodeWithText("The Paper Station").performClick()
        // The click must report the item with id 5008, the only entry in opened.
        assertEquals(listOf(5008), opened.map { it.id })
    }

    @Test
    fun upcomingListsUnreleasedTitlesAndTogglesTheFilter() {
        val vm = HomeViewModel(ObserveDownloadHistoryUseCase(stub.movies), stub.appearance, stub.parental)
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { UpcomingScreen({}, { opened += it }, vm) } }
        compose.awaitText("The Burning Tide")
        compose.onNodeWithText("Only unreleased").performClick()
        // The filter starts on, so one click turns onlyUnreleased off, and The Burning Tide must
        // still show with the released titles added.
        assertFalse(vm.stateFlow.value.onlyUnreleased)
        compose.awaitText("The Burning Tide")
    }

    @Test
    fun categoryFallsBackToItsOwnTitle() {
        // An empty title makes the screen fall back to the label for the category key; top_rated
        // with tv loads TV titles.
        val vm = CategoryViewModel2(
            SavedStateHandle(mapOf("categoryKey" to "top_rated", "mediaType" to "tv", "title" to "")),
            MovieCategoryLoader(stub.movies), LoadTvCategoryUseCase(stub.tv), stub.appearance, stub.parental,
        )
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { CategoryScreen({}, { opened += it }, vm) } }
        compose.awaitText("Paper Crowns")
        // Top rated is the fallback title for the top_rated key.
        compose.onNodeWithText("Top rated").assertExists()
    }

    @Test
    fun genresGridOpensTheTappedGenre() {
        val vm = GenresViewModel(GetMovieGenres(stub.movies), ObserveHomeUseCase(stub.tv), MediaDiscoverer(stub.movies), MediaDiscoverPager(stub.tv))
        val clicked = mutableListOf<Triple<Int, String, String>>()
        // The select callback receives id, name and media type string; each click is recorded as a
        // Triple.
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { MediaTypeSelectionScreen({}, { id, name, type -> clicked += Triple(id, name, type) }, vm) } }
        compose.awaitText("Action")
        compose.onNodeWithText("Action").performClick()
        // One click on Action reports id 28, its name and movie, the grid's starting type.
        assertEquals(listOf(Triple(28, "Action", "movie")), clicked)
    }

    @Test
    fun genreBrowseAppliesTheRatingFilter() {
        // The genre id is stored as an Int alongside its name and media type; together they seed
        // the first discover request.
        val vm = GenreBrowseViewModel(
            SavedStateHandle(mapOf("genreId" to 28, "genreName" to "Action", "mediaType" to "movie")),
            MediaDiscoverer(stub.movies), MediaDiscoverPager(stub.tv), GetMovieGenres(stub.movies),
            ObserveHomeUseCase(stub.tv), stub.appearance, stub.parental,
        )
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { GenreBrowseScreen({}, { opened += it }, vm) } }
        compose.awaitText("The Paper Station")
        compose.onNodeWithText("Filters").performClick()
        compose.onNodeWithText("6+").performClick()
        compose.onNodeWithText("Apply").performClick()
        // Waits on state rather than text, so the check is exactly one item, id 5003, after the
        // filter has refetched.
        compose.await { vm.uiState.value.paged.items.map { it.id } == listOf(5003) }
        compose.awaitText("The Last Orchard")
        // The filters chip counts the rating; the banner counts the results.
        compose.onNodeWithText("Filters (1)").assertExists()
        compose.awaitText("1 titles")
        // A rating no title reaches: the list's own empty title and message.
        compose.onNodeWithText("Filters (1)").performClick()
        // Picking 8+ replaces the 6+ choice rather than adding a second rating filter.
        compose.onNodeWithText("8+").performClick()
        compose.onNodeWithText("Apply").performClick()
        compose.awaitText("No titles found")
        compose.onNodeWithText("Try other filters.").assertExists()
    }

    @Test
    fun aFailedPageOffersItsRetryRow() {
        val media = Media(1, MediaType.MOVIE, "One", "One", "", null, null, "2001-01-01", 7.0, 10, 1.0, emptyList(), "en", false)
        var retried = 0
        // The state holds one item plus a loadMoreError, so the grid draws the item and then a
        // retry row showing the error's message; the third lambda counts retries.
        compose.setThemedContent { PagedMediaGrid(PagedMediaState(listOf(media), loadMoreError = NetworkError.INSTANCE), {}, { retried++ }, {}) }
        // Clicking the message text runs retry exactly once.
        compose.onNodeWithText("Network request failed. Check your connection.").performClick()
        assertEquals(1, retried)
    }
}
