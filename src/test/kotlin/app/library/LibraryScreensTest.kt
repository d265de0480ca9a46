/*
 * Composes the library screens (watch stats, watchlist, continue watching and the library hub)
 * over real repositories on an in-memory database and a real settings store, and drives them by
 * semantics. seed writes three history rows and two watchlist items that most tests start from.
 * View models are built directly from their use cases. Settings persist across tests in a run, so
 * they are cleared after each test. Several tests wait for stored settings to load before acting.
 * The last test builds a second view model to read back the grid choice and tags.
 */
package app.library

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.catalog.ProgressRepository
import app.catalog.ToggleWatchlistUseCase
import app.catalog.WatchlistRepositoryImpl
import app.cinema.state.HistoryViewModel
import app.cinema.state.LibraryViewModel
import app.cinema.state.SetTag
import app.cinema.state.SettingsKeys
import app.cinema.state.WatchlistViewModel
import app.cinema.usecase.ClearWatchlist
import app.cinema.usecase.ObserveWatchlist
import app.search.CompletedDownloadsQuery
import app.search.DownloadedBytesQuery
import app.search.GetExtra
import app.search.HistoryHolder
import app.search.NotificationHolder
import app.search.ObserveActiveDownloadsUseCase
import app.search.ObserveStatsUseCase
import app.search.WatchlistSource
import app.search.RemoveFromWatchlistUseCase
import app.search.WatchHistoryCleaner
import app.search.SaveSearchQueryUseCase
import app.search.SetExtraUseCase
import app.search.WatchHistoryQuery
import app.search.WatchHistoryQuery2
import app.search.WatchStatsSource
import app.search.WatchlistHolder2
import app.settings2.UserSettingsRepository
import app.watchstats.WatchStatsScreen
import app.watchstats.WatchStatsViewModel
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.domain.model.WatchlistItem
import kotlinx.coroutines.runBlocking
import netcheck.DnsEndpoints
import netcheck.DnsResolver
import netcheck.NetworkMonitor
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.hasClickAction
import com.fentenex.cinema.domain.model.WatchlistSort
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryScreensTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(compose)

    /**
     * A new instance is created for each test, so every test gets an empty database.
     */
    private val db = inMemoryDb()
    private val history = ProgressRepository(db.watchHistoryDao())
    private val watchlist = WatchlistRepositoryImpl(db.watchlistDao())
    /**
     * Collects every title a screen opens through its open callback.
     */
    private val opened = mutableListOf<Media>()

    /** The grid choice, tags and sort are kept in the settings store, which outlives a test in the same run. */
    @After
    fun clear() = runBlocking { UserSettingsRepository(ApplicationProvider.getApplicationContext()).clearAll() }

    /**
     * A history row with the given position, duration and completed flag, titled "Title <key>".
     */
    private fun progress(key: String, id: Int, type: MediaType, position: Long, duration: Long, completed: Boolean) = WatchProgress(
        key, id, type, "Title $key", "", null, null, null, null, null, null, position, duration, 10L, completed, null,
    )

    private fun item(id: Int, type: MediaType, title: String) =
        WatchlistItem(id, type, title, null, null, "", "2020-01-01", 7.0, emptyList(), id.toLong())

    /**
     * History: a finished 2 h movie, an episode 10 of 30 minutes in, and a finished episode of the
     * same show (id 2). Watchlist: one movie (5) and one show (6).
     */
    private fun seed() = runBlocking {
        history.upsert(progress("m1", 1, MediaType.MOVIE, 7_200_000, 7_200_000, completed = true))
        history.upsert(progress("t1", 2, MediaType.TV, 600_000, 1_800_000, completed = false))
        history.upsert(progress("t2", 2, MediaType.TV, 1_800_000, 1_800_000, completed = true))
        watchlist.addToWatchlist(item(5, MediaType.MOVIE, "Kept Movie"))
        watchlist.addToWatchlist(item(6, MediaType.TV, "Kept Show"))
    }

    @Test
    fun watchStatsCountsFinishedTitlesByTypeAndOpensARow() {
        seed()
        val vm = WatchStatsViewModel(WatchStatsSource(history), WatchHistoryQuery2(history))
        compose.setThemedContent { WatchStatsScreen({}, {}, { opened += it }, vm) }
        // 2 finished (1 movie, 1 episode); finished rows count their duration, the open one its
        // position: 7,200,000 + 1,800,000 + 600,000 ms = 2.67 h.
        compose.waitForText("2.7")
        // WatchStats(2, 9,600,000 / 3,600,000 ≈ 2.67, 1, 1): two finished titles, the hours and
        // one movie and one episode.
        assertEquals(com.fentenex.cinema.domain.model.WatchStats(2, 9_600_000 / 3_600_000.0, 1, 1), vm.uiState.value.stats)
        compose.onNodeWithText("Title m1").performClick()
        // Clicking the row opens its title as media 1 of type movie.
        assertEquals(listOf(1 to MediaType.MOVIE), opened.map { it.id to it.mediaType })
    }

    @Test
    fun watchlistGridCardOpensItsTitle() {
        seed()
        val vm = WatchlistViewModel(ObserveWatchlist(watchlist), WatchlistHolder2(watchlist), ClearWatchlist(watchlist))
        compose.setThemedContent { WatchlistScreen({}, { opened += it }, {}, vm) }
        compose.waitForText("Kept Show")
        compose.onNodeWithContentDescription("Grid view").performClick()
        // Waits for grid mode in state before clicking, so the click lands on the grid card.
        compose.waitFor { vm.uiState.value.gridMode }
        compose.onNodeWithText("Kept Show").performClick()
        assertEquals(listOf(6 to MediaType.TV), opened.map { it.id to it.mediaType })
    }

    @Test
    fun watchlistFiltersAndRemovesAfterConfirm() {
        seed()
        val vm = WatchlistViewModel(ObserveWatchlist(watchlist), WatchlistHolder2(watchlist), ClearWatchlist(watchlist))
        compose.setThemedContent { WatchlistScreen({}, { opened += it }, {}, vm) }
        compose.waitForText("Kept Show")
        compose.onNodeWithText("List view").assertDoesNotExist()
        // The first node with exactly the text Movie is picked; once filtering applies, the show's
        // card disappears.
        compose.onAllNodesWithText("Movie")[0].performClick()
        compose.waitFor { compose.onAllNodesWithText("Kept Show").fetchSemanticsNodes().isEmpty() }
        // Removal asks for confirmation, and only OK deletes, which leaves just item 6.
        compose.onNodeWithContentDescription("Remove Kept Movie").performClick()
        compose.onNodeWithText("OK").performClick()
        compose.waitFor { runBlocking { watchlist.getWatchlist() }.map { it.id } == listOf(6) }
    }

    @Test
    fun continueWatchingTabsAndMarkWatched() {
        seed()
        val vm = HistoryViewModel(WatchHistoryQuery2(history), WatchHistoryCleaner(history), SaveSearchQueryUseCase(history), HistoryHolder(history))
        compose.setThemedContent { ContinueWatchingScreen({}, {}, { opened += it }, {}, vm) }
        // The default tab lists unfinished rows: t1 shows and the finished m1 does not.
        compose.waitForText("Title t1")
        compose.onNodeWithText("Title m1").assertDoesNotExist()
        // The History tab lists finished rows such as m1.
        compose.onNodeWithText("History").performClick()
        compose.waitForText("Title m1")
        compose.onNodeWithText("In progress").performClick()
        // The details button opens the row's show, id 2, as TV.
        compose.onNodeWithContentDescription("Details of Title t1").performClick()
        assertEquals(listOf(2 to MediaType.TV), opened.map { it.id to it.mediaType })
        compose.onNodeWithContentDescription("Mark Title t1 as watched").performClick()
        // Marking watched sets completed on t1's stored row, checked through the repository.
        compose.waitFor { runBlocking { history.findByKey("t1") }?.completed == true }
    }

    /**
     * Builds the library view model on this test's database and a settings store over the app
     * context. Calling it again gives a second view model that reads the same stored settings.
     */
    private fun libraryViewModel(): LibraryViewModel {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val settings = ToggleWatchlistUseCase(UserSettingsRepository(context))
        return LibraryViewModel(
            NotificationHolder(settings), WatchHistoryQuery(history), WatchlistSource(watchlist),
            CompletedDownloadsQuery(db.downloadDao()), ObserveActiveDownloadsUseCase(db.downloadDao()), ObserveStatsUseCase(history),
            DownloadedBytesQuery(db.downloadDao()), NetworkMonitor(context, DnsEndpoints(context), DnsResolver()),
            WatchHistoryCleaner(history), RemoveFromWatchlistUseCase(watchlist), GetExtra(settings), SetExtraUseCase(settings),
        )
    }

    /**
     * Scrolls the first scrollable container until a node with exactly this text is composed, and
     * throws if there is none.
     */
    private fun scrollTo(text: String) = compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(text))

    @Test
    fun libraryShowsTheProfileCardIconRowsAndTheWatchlistWithSortClearAndTags() {
        seed()
        // A stored sort is restored as the screen opens; the pick below waits for it (a pick made
        // before it would be overwritten by it).
        val settings = ToggleWatchlistUseCase(UserSettingsRepository(ApplicationProvider.getApplicationContext()))
        // The RATING sort is stored before the view model exists.
        runBlocking { SetExtraUseCase(settings)(SettingsKeys.WATCHLIST_SORT, WatchlistSort.RATING) }
        val vm = libraryViewModel()
        compose.waitFor { vm.uiState.value.sort == WatchlistSort.RATING }
        compose.setThemedContent { LibraryScreen({}, { opened += it }, {}, {}, {}, vm) }
        compose.waitForText("Your profile")
        // Two watchlist items and two finished history rows, all from seed.
        compose.waitFor { vm.uiState.value.watchlist.size == 2 && vm.uiState.value.stats.totalWatched == 2 }
        compose.onNodeWithText("Watched").assertExists()
        compose.onNodeWithText("Hours").assertExists()
        compose.onNodeWithText("2 in your list").assertExists()
        // With none pending, the downloads row gives their size.
        compose.onNodeWithText("0 B").assertExists()
        scrollTo("Clear cache")
        compose.onNodeWithText("Theme").assertExists()
        scrollTo("Sort by")
        // The click-action matcher limits the match to the selectable sort option among the nodes
        // whose text is Title.
        compose.onNode(hasText("Title") and hasClickAction()).performClick()
        compose.waitFor { vm.uiState.value.sort == WatchlistSort.TITLE }
        // Tags are set per title; this tags the show with Friday.
        vm.onAction(SetTag(item(6, MediaType.TV, "Kept Show"), "Friday"))
        // The tag reaches the list after its write: scroll once it shows.
        compose.waitFor { runCatching { scrollTo("Friday") }.isSuccess }
        scrollTo("Clear list")
        compose.onNodeWithText("Clear list").performClick()
        // Clearing also needs OK; the table is then polled until it is empty.
        compose.onNodeWithText("OK").performClick()
        compose.waitFor { runBlocking { watchlist.getWatchlist() }.isEmpty() }
    }

    @Test
    fun aRandomPickOnAnEmptyWatchlistSaysSo() {
        // Nothing is seeded, so the watchlist is empty.
        val vm = libraryViewModel()
        compose.setThemedContent { LibraryScreen({}, { opened += it }, {}, {}, {}, vm) }
        compose.onNodeWithContentDescription("Random pick").performClick()
        compose.waitForText("Your list is empty: nothing to pick from")
        // An empty list opens nothing.
        assertEquals(emptyList<Media>(), opened)
    }

    @Test
    fun libraryShowsTheListAndItsGridChoiceAndTagsSurviveARestart() {
        seed()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val settings = ToggleWatchlistUseCase(UserSettingsRepository(context))
        val vm = libraryViewModel()
        // The view model's state settles and the tag is set before the screen is composed: its
        // changes come from background threads, which the compose test host must not draw from
        // while the main thread draws.
        compose.waitFor { vm.uiState.value.continueWatching.isNotEmpty() && vm.uiState.value.watchlist.size == 2 }
        vm.onAction(SetTag(item(6, MediaType.TV, "Kept Show"), "Fav"))
        // Waits until the tags are stored under watchlist_tags and the state holds them.
        compose.waitFor { runBlocking { GetExtra(settings)("watchlist_tags") } != null && vm.uiState.value.tagsByMedia.isNotEmpty() }
        compose.setThemedContent { LibraryScreen({}, { opened += it }, {}, {}, {}, vm) }
        scrollTo("Title t1")
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Kept Show"))
        // The List view toggle is below the lists, so it is scrolled into view before the click.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasContentDescription("List view"))
        compose.onNodeWithContentDescription("List view").performClick()
        // The choice is stored as the string "false" under library_grid.
        compose.waitFor { runBlocking { GetExtra(settings)("library_grid") } == "false" }
        // A second view model on the same database and settings reads everything back, as after a
        // restart.
        val restarted = libraryViewModel()
        // Tags come back keyed by type and id: the show with id 6 is TV_6.
        compose.waitFor { !restarted.uiState.value.gridMode && restarted.uiState.value.tagsByMedia == mapOf("TV_6" to "Fav") }
        compose.waitFor { restarted.uiState.value.watchlist.isNotEmpty() }
    }
}
