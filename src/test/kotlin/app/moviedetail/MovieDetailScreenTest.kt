/*
 * Runs MovieDetailScreen with a real MovieDetailViewModel wired by hand. Retrofit talks to a local
 * StubServer for catalogue calls, an in-memory Room database holds watchlist, history and
 * downloads, and a proxy SettingsRepository answers only the flows the screen reads. Collaborators
 * that the tested paths must not touch are proxies that throw on any call, so an unexpected
 * dependency fails the test by name. Each navigation callback appends a tagged entry to a list,
 * and tests compare that list with the taps made.
 */
package app.moviedetail

import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import android.app.Application
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.app.search.GetMovieDetailUseCase
import app.catalog.ProgressRepository
import app.catalog.UpcomingRepository
import app.catalog.WatchlistRepositoryImpl
import app.data.Defaults
import app.repository.SettingsRepository
import app.search.DownloadByIdQuery
import app.search.DownloadDeleter
import app.search.DownloadEnqueuer
import app.search.PauseDownloadUseCase
import app.search.RatingHolder
import app.search.SaveSessionUseCase
import app.search.SettingsFlowProvider
import app.search.ToggleWatchlistUseCase
import app.search.WatchHistoryByKeyQuery
import app.search.WatchlistHolder
import app.search.WatchlistMembershipQuery
import app.search.RangeLoader
import app.playback.CatalogSource
import com.fentenex.cinema.data.remote.api.ScenaApi
import com.fentenex.cinema.data.local.ScenaDatabase
import com.fentenex.cinema.data.remote.api.DiscoverApi
import com.fentenex.cinema.data.remote.api.GenreApi
import com.fentenex.cinema.data.remote.api.MovieApi
import com.fentenex.cinema.data.remote.api.TrendingApi
import com.fentenex.cinema.domain.model.ContentRatingLimit
import com.fentenex.cinema.domain.model.LanguageSettings
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.ParentalSettings
import com.fentenex.cinema.domain.model.PlaybackSettings
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import netcheck.DnsEndpoints
import netcheck.DnsResolver
import netcheck.NetworkMonitor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer
import java.lang.reflect.Proxy

/** The movie screen with its real view model, over the stand-in catalogue server and an in-memory database. */
@RunWith(RobolectricTestRunner::class)
class MovieDetailScreenTest {
    /**
     * Not annotated itself, it is the inner rule of the chain, so ComponentActivity is registered
     * before it launches.
     */
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    /**
     * These initializers run once per test, so each test gets its own server and database, and
     * stop closes both.
     */
    private val server = StubServer.fromResources().start(0)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * allowMainThreadQueries lets Room run queries on the main thread without its main-thread
     * check throwing.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ScenaDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    /**
     * Builds a dynamic proxy for interface T whose every method throws with the method's name.
     * Proxy only accepts interfaces, so T must be one.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("${m.name} not expected") } as T

    /** Settings as stored by default, with the parental settings a test sets. */
    private var parental = ParentalSettings()
    /**
     * The handler reads parental on each getParental call, so a test must set it before building
     * the view model. The other names answer with default settings flows, and any other method
     * throws.
     */
    private val settings = Proxy.newProxyInstance(SettingsRepository::class.java.classLoader, arrayOf(SettingsRepository::class.java)) { _, m, _ ->
        when (m.name) {
            "getLanguageFlow", "getLanguage" -> flowOf(LanguageSettings())
            "getParental" -> flowOf(parental)
            "getPlayback" -> flowOf(PlaybackSettings())
            else -> error("${m.name} not expected")
        }
    } as SettingsRepository

    /**
     * Kept as a field so tests can query the watchlist in the same database the view model writes
     * to.
     */
    private val watchlist = WatchlistRepositoryImpl(db.watchlistDao())

    private fun viewModel(movieId: Int): MovieDetailViewModel {
        // Adds an api_key query parameter to every request the view model's Retrofit services
        // make.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().addQueryParameter("api_key", "test-key").build()).build())
        }.build()
        // The base URL ends in "3/" so the API interfaces' relative paths resolve beneath it, and
        // Retrofit requires a base URL that ends with a slash.
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl() + "3/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        // The fifth argument is a throwing proxy, so a movie path that used it would fail.
        val movies = UpcomingRepository(
            retrofit.create(MovieApi::class.java), retrofit.create(TrendingApi::class.java), retrofit.create(DiscoverApi::class.java),
            retrofit.create(GenreApi::class.java), unused(), settings, Gson(), Defaults(),
        )
        // SavedStateHandle carries movieId as navigation would. The enqueuer, pause, save, holder
        // and deleter wrap throwing proxies, so these tests must never reach them.
        return MovieDetailViewModel(
            SavedStateHandle(mapOf("movieId" to movieId)), GetMovieDetailUseCase(movies), WatchlistMembershipQuery(watchlist),
            ToggleWatchlistUseCase(watchlist), WatchHistoryByKeyQuery(ProgressRepository(db.watchHistoryDao())),
            DownloadByIdQuery(db.downloadDao()), DownloadEnqueuer(unused()), RangeLoader(CatalogSource(retrofit.create(ScenaApi::class.java), Defaults())),
            PauseDownloadUseCase(unused()), SaveSessionUseCase(unused()), WatchlistHolder(unused()), DownloadDeleter(unused()),
            SettingsFlowProvider(settings), RatingHolder(settings), NetworkMonitor(context, DnsEndpoints(context), DnsResolver()),
        )
    }

    /**
     * Polls the semantics tree for up to 10 s and fails with a timeout if the text never shows.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Callbacks record trailers as "trailer id key" and actors and collections with a prefix.
     * Genres record both id and name, and the others record their value or id as-is.
     */
    private fun show(vm: MovieDetailViewModel, opened: MutableList<Any>) = compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) {
        MovieDetailScreen(
            {}, { opened += it }, { id, _, video, _ -> opened += "trailer $id ${video.key}" }, { opened += it.id },
            { opened += "actor $it" }, { opened += "collection $it" }, { id, name -> opened += "genre $id $name" }, { opened += it },
            vm,
        )
    } }

    @Test
    fun movieLoadsIsAddedToTheWatchlistAndOpensItsCollectionDirectorActorAndTrailer() {
        val opened = mutableListOf<Any>()
        show(viewModel(5001), opened)
        waitFor("Add to watchlist")

        // The click is followed by a wait for the changed label, then the DAO is read directly to
        // confirm the write.
        compose.onNodeWithText("Add to watchlist").performClick()
        waitFor("In watchlist")
        assertTrue(runBlocking { watchlist.isInWatchlist(5001, MediaType.MOVIE).first() })

        compose.onNodeWithText("Trailer").performClick()
        // The first scrollable node is the screen's list, and each scroll brings the next target
        // into the tree before it is clicked.
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("View collection"))
        compose.onNodeWithText("View collection").performClick()
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Mara Holm"))
        // The directors' line ends the overview item, at the list's lower edge after the scroll.
        compose.onNodeWithText("Mara Holm").performSemanticsAction(SemanticsActions.OnClick)
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Captain Silent"))
        compose.onNodeWithText("Captain Silent").performClick()
        // The order follows the taps: the trailer, collection 701, then 9001 from the directors'
        // line and 9011 from the cast, both routed through the actor callback.
        assertEquals(listOf<Any>("trailer 5001 trailer5001", "collection 701", "actor 9001", "actor 9011"), opened)
    }

    @Test
    fun aVideoOfTheVideosRowOpensWithTheMoviesBackdrop() {
        val opened = mutableListOf<Any>()
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) {
            // Only the video callback records anything, and its fourth argument is the backdrop
            // path passed along with the chosen video.
            MovieDetailScreen({}, {}, { id, _, video, backdrop -> opened += "video $id ${video.key} $backdrop" }, {}, {}, {}, { _, _ -> }, {}, viewModel(5003))
        } }
        waitFor("Add to watchlist")
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Official Trailer"))
        compose.onNodeWithText("Official Trailer").performClick()
        assertEquals(listOf<Any>("video 5003 trailer5003 /movie5003_b.png"), opened)
    }

    @Test
    fun aMovieRatedAboveTheParentalLimitIsHidden() {
        // With controls on and a G limit, movie 5001 is expected to be above the limit, so the
        // screen shows the hidden notice.
        parental = ParentalSettings(enabled = true, contentRatingLimit = ContentRatingLimit.G)
        show(viewModel(5001), mutableListOf())
        waitFor("Hidden by parental controls")
    }

    @Test
    fun theStoredLimitIsOffWhileParentalControlsAre() {
        // The same G limit with controls off is ignored, the normal page loads, and the notice is
        // absent.
        parental = ParentalSettings(enabled = false, contentRatingLimit = ContentRatingLimit.G)
        show(viewModel(5001), mutableListOf())
        waitFor("Add to watchlist")
        compose.onNodeWithText("Hidden by parental controls").assertDoesNotExist()
    }

    @Test
    fun anUnknownMovieShowsTheErrorWithRetry() {
        // An id expected to fail to load, which must end in the error state with a Retry action.
        show(viewModel(999999), mutableListOf())
        waitFor("Retry")
    }
}
