/*
 * Runs HomeViewModel and the home screen against catalogue data served by StubCatalog. Watch
 * history and watchlist are replaced by fakes that answer only the observing calls and log every
 * other call as its name plus first argument. Tests act through the UI or, for connectivity,
 * straight on the view model, then use await until uiState or the call log reflects the effect.
 * The catalogue comes over the network from StubCatalog's server, so stopping it and restarting it
 * on the same port is how load failure and recovery are produced.
 */
package app.home

import app.library.setThemedContent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import kotlinx.coroutines.launch
import androidx.test.core.app.ApplicationProvider
import app.browse.StubCatalog
import app.browse.await
import app.browse.awaitText
import app.repository.WatchHistoryRepository
import app.repository.WatchlistRepository
import app.search.*
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.domain.model.WatchlistItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import netcheck.DnsEndpoints
import netcheck.DnsResolver
import netcheck.NetworkMonitor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen with its real view model: catalogue rows from the stand-in server, history and watchlist faked. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val stub = StubCatalog()
    private val compose = createComposeRule()

    /**
     * StubCatalog is the outer rule, so its server is up before the compose rule starts and stays
     * up until the compose rule finishes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(compose)

    /**
     * One continue-watching entry, movie_5003, with 60_000 of 120_000 watched; its id is what the
     * removal test expects in the delete call.
     */
    private val progress = WatchProgress("movie_5003", 5003, MediaType.MOVIE, "Half watched", "", null, null, null, null, null, null, 60_000, 120_000, 1, false, null)
    private val calls = mutableListOf<String>()
    /**
     * A mutable flow, so a test can add a watchlist entry after the screen is already up.
     */
    private val watchlistFlow = MutableStateFlow(emptyList<WatchlistItem>())

    private fun viewModel(): HomeViewModel {
        // Calls not listed are logged and then return null, so a test checks side effects by
        // looking for "name firstArg" in calls.
        val history = stub.fake(WatchHistoryRepository::class.java) { name, args ->
            when (name) {
                "observeContinueWatching" -> flowOf(listOf(progress))
                else -> { calls += "$name ${args?.firstOrNull()}"; null }
            }
        }
        val watchlist = stub.fake(WatchlistRepository::class.java) { name, args ->
            when (name) {
                "observeWatchlist" -> watchlistFlow
                "isInWatchlist" -> flowOf(false)
                else -> { calls += "$name ${args?.firstOrNull()}"; null }
            }
        }
        val movies = stub.movies
        val tv = stub.tv
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Real use cases over StubCatalog's movie, TV, search and settings sources; only history
        // and watchlist are faked.
        return HomeViewModel(
            ObserveFavoritesUseCase(stub.search), PopularMoviesLoader(movies), LoadPopularTvUseCase(tv),
            ObserveGenresUseCase(movies), NowPlayingUseCase(movies), ObserveDownloadHistoryUseCase(movies),
            ProfileHolder2(tv), GetMoviesByGenre(movies), ObserveCachedMediaUseCase(tv), GetMovieGenres(movies),
            ObserveHomeUseCase(tv), WatchHistoryQuery(history), WatchlistSource(watchlist), stub.appearance,
            NotificationHolder(stub.settings), stub.parental, ToggleWatchlistUseCase(watchlist), WatchHistoryCleaner(history),
            NetworkMonitor(context, DnsEndpoints(context), DnsResolver()),
        )
    }

    @Test
    fun heroRowsAndContinueWatchingWithConfirmedRemoval() {
        val vm = viewModel()
        compose.setThemedContent { showHomeScreen({}, {}, {}, {}, vm) }
        compose.await { vm.uiState.value.hero.isNotEmpty() }
        // The hero's My-list toggle adds the shown slide to the watchlist.
        compose.onAllNodesWithText("My list").onFirst().performClick()
        // The toggle is checked through the watchlist fake's log, not through the UI.
        compose.await { calls.any { it.startsWith("addToWatchlist") } }
        compose.awaitText("Half watched")
        // The row's Remove icon asks for confirmation, and the dialog button with the same text
        // confirms. That logs "delete movie_5003" and clears pendingRemoval.
        compose.onNodeWithContentDescription("Remove").performClick()
        compose.onNodeWithText("Remove from continue watching?").assertExists()
        compose.onNodeWithText("Remove").performClick()
        compose.await { "delete movie_5003" in calls }
        assertEquals(null, vm.uiState.value.pendingRemoval)
    }

    @Test
    fun aRowsMoreOpensItsList() {
        val vm = viewModel()
        val routes = mutableListOf<Any>()
        compose.setThemedContent { showHomeScreen({}, {}, {}, { routes += it }, vm) }
        compose.await { vm.uiState.value.sections.first().items.isNotEmpty() }
        // The rows sit below the greeting, hero and continue-watching strip.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Trending now"))
        // The first More belongs to the first row, whose route is Trending("all").
        compose.onAllNodesWithText("More").onFirst().performClick()
        assertEquals(listOf<Any>(com.fentenex.cinema.presentation.navigation.ScenaRoute.Trending("all")), routes)
    }

    @Test
    fun aGenreChipOpensThatGenre() {
        val vm = viewModel()
        val routes = mutableListOf<Any>()
        compose.setThemedContent { showHomeScreen({}, {}, {}, { routes += it }, vm) }
        // Waits for the genre list and a filled thriller section before scrolling, so the target
        // chip is already part of the scrollable content.
        compose.await { vm.uiState.value.movieGenres.isNotEmpty() && vm.uiState.value.sections.any { it.kind == SectionKind.THRILLER && it.items.isNotEmpty() } }
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Adventure"))
        compose.onNodeWithText("Adventure").performClick()
        // Adventure is expected to open as genre id 12 in the movie scope.
        assertEquals(listOf<Any>(com.fentenex.cinema.presentation.navigation.ScenaRoute.GenreBrowse(12, "Adventure", "movie")), routes)
    }

    @Test
    fun aFailedLoadShowsTheFatalBannerWhoseRetryReloads() {
        // The port is kept so that the restarted server answers at the same address the
        // repositories already use.
        val port = stub.server.port()
        stub.server.stop()
        val vm = viewModel()
        compose.setThemedContent { showHomeScreen({}, {}, {}, {}, vm) }
        compose.await { vm.uiState.value.fatalError != null }
        compose.awaitText("Couldn't load home")
        // The server is restarted before Retry, so the reload succeeds and fatalError is cleared.
        stub.server = stubs.StubServer.fromResources().start(port)
        compose.onNodeWithText("Retry").performClick()
        compose.await { vm.uiState.value.hero.isNotEmpty() && vm.uiState.value.fatalError == null }
    }

    @Test
    fun reconnectingReloadsAnEmptyHome() {
        val port = stub.server.port()
        stub.server.stop()
        val vm = viewModel()
        // No content is set; this test works on the view model alone.
        compose.await { vm.uiState.value.fatalError != null }
        stub.server = stubs.StubServer.fromResources().start(port)
        // As the asserts show, emitting false through this updater sets isOffline, and emitting
        // true afterwards reloads the home that failed to load.
        val connectivity = SettingsUpdater(vm, 5)
        runBlocking { connectivity.emit(false) }
        assertEquals(true, vm.uiState.value.isOffline)
        runBlocking { connectivity.emit(true) }
        compose.await { vm.uiState.value.hero.isNotEmpty() }
    }

    @Test
    fun theWatchlistRowShowsOnceATitleIsInTheList() {
        val vm = viewModel()
        compose.setThemedContent { showHomeScreen({}, {}, {}, {}, vm) }
        compose.await { vm.uiState.value.hero.isNotEmpty() }
        // Pushing one item into the fake watchlist flow is enough for watchlistPreview to fill and
        // for the row to appear with that title as a content description.
        watchlistFlow.value = listOf(WatchlistItem(5024, MediaType.MOVIE, "Saved for later", "/p.png", null, "", null, 7.0, emptyList(), 1L))
        compose.await { vm.uiState.value.watchlistPreview.isNotEmpty() }
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasContentDescription("Saved for later"))
    }

    @Test
    fun theHeroMovesOnByItself() {
        val vm = viewModel()
        compose.setThemedContent { showHomeScreen({}, {}, {}, {}, vm) }
        compose.await { vm.uiState.value.hero.size > 1 }
        // Advances the test clock past the auto-scroll interval, after which heroPage must read 1.
        compose.mainClock.advanceTimeBy(HERO_AUTO_SCROLL_MS + 1_000)
        compose.await { vm.uiState.value.heroPage == 1 }
    }

    @Test
    fun pullToRefreshShowsItsSpinnerWhileReloading() {
        val vm = viewModel()
        val seen = mutableListOf<Boolean>()
        compose.setThemedContent { showHomeScreen({}, {}, {}, {}, vm) }
        compose.await { vm.uiState.value.sections.first().items.isNotEmpty() }
        // A collector on the unconfined dispatcher records every isRefreshing value as it is
        // emitted, so a short true phase is caught even if it ends before the next await check.
        val watcher = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch {
            vm.uiState.collect { seen += it.isRefreshing }
        }
        // Swiping down on the first scrollable node starts the pull-to-refresh.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performTouchInput { swipeDown() }
        compose.await { true in seen && !vm.uiState.value.isRefreshing }
        // Cancelled by hand because this scope is not tied to the test's lifetime.
        watcher.cancel()
    }
}
