/*
 * Tests the TV show screen with its real view model, wired by hand to a local catalogue server and
 * an in-memory database, outside the full app. Retrofit reaches the server through the auth
 * interceptor. The repositories for shows, history and watchlist share one database, and
 * collaborators the flow must not touch are proxies that throw. The screen's navigation callbacks
 * record their arguments, so the test checks both what the screen shows and where it asks to go.
 */
package app.tvdetail

import app.library.setThemedContent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollAction
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.catalog.GenreRepository
import app.catalog.ProgressRepository
import app.catalog.WatchlistRepositoryImpl
import app.data.Defaults
import app.data.DispatcherSet
import app.library.inMemoryDb
import app.library.waitForText
import app.library.waitFor
import app.library.withComponentActivity
import app.playback.CatalogSource
import app.search.DownloadDeleter
import app.search.DownloadEnqueuer
import app.search.DownloadsByMediaQuery
import app.search.GetExtra
import app.search.LoadSeasonDetailUseCase
import app.search.LoadTvDetailUseCase
import app.search.WatchHistoryCleaner
import app.search.SaveSessionUseCase
import app.search.SaveWatchProgressUseCase
import app.search.SetExtraUseCase
import app.search.SettingsFlowProvider
import app.search.ToggleWatchlistUseCase
import app.search.WatchHistoryByMediaQuery
import app.search.WatchlistMembershipQuery
import app.settings2.UserSettingsRepository
import app.search.RangeLoader
import binge.BingeQueue
import com.fentenex.cinema.data.remote.api.DiscoverApi
import com.fentenex.cinema.data.remote.api.GenreApi
import com.fentenex.cinema.data.remote.api.ScenaApi
import com.fentenex.cinema.data.remote.api.TrendingApi
import com.fentenex.cinema.data.remote.api.TvApi
import com.google.gson.Gson
import interceptor.AuthInterceptor
import kotlinx.coroutines.Dispatchers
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
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import search.SetExtra
import stubs.StubServer
import java.lang.reflect.Proxy

/** The TV show screen with its real view model, over the stand-in catalogue server and an in-memory database. */
@RunWith(RobolectricTestRunner::class)
class TvDetailScreenTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(compose)

    /**
     * Started for each test instance and stopped in the After method.
     */
    private val server = StubServer.fromResources().start(0)

    @After
    fun stop() = server.stop()

    /**
     * A JDK dynamic proxy for interface T. Every call throws with the method's name, so the test
     * fails loudly if the screen reaches a collaborator it should not use. T must be an interface.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("${m.name} not expected") } as T

    /** The screen's list: the first scrollable node, before the rows (cast, videos) that it holds. */
    private fun list() = compose.onAllNodes(hasScrollAction()).onFirst()

    @Test
    fun showLoadsWithItsFirstSeasonOpensSeasonAndEpisodeAndMarksWatched() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val settings = app.catalog.ToggleWatchlistUseCase(UserSettingsRepository(context))
        // API paths resolve under the server's base URL plus 3/, and every request passes through
        // AuthInterceptor with the settings.
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl() + "3/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(settings)).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
        val db = inMemoryDb()
        val shows = GenreRepository(
            retrofit.create(TvApi::class.java), retrofit.create(TrendingApi::class.java), retrofit.create(DiscoverApi::class.java),
            retrofit.create(GenreApi::class.java), db.preferenceCacheDao(), settings, Gson(),
            object : DispatcherSet { override val io = Dispatchers.IO },
        )
        val history = ProgressRepository(db.watchHistoryDao())
        val watchlist = WatchlistRepositoryImpl(db.watchlistDao())
        // The SavedStateHandle entry tvId 7001 selects the show the view model loads.
        val vm = TvDetailViewModel(
            SavedStateHandle(mapOf("tvId" to 7001)), LoadTvDetailUseCase(shows), LoadSeasonDetailUseCase(shows),
            WatchlistMembershipQuery(watchlist), ToggleWatchlistUseCase(watchlist), WatchHistoryByMediaQuery(history),
            DownloadsByMediaQuery(db.downloadDao()), DownloadEnqueuer(unused()),
            RangeLoader(CatalogSource(retrofit.create(ScenaApi::class.java), Defaults())), SaveSessionUseCase(unused()),
            DownloadDeleter(unused()), SettingsFlowProvider(settings), NetworkMonitor(context, DnsEndpoints(context), DnsResolver()),
            GetExtra(settings), SetExtraUseCase(settings), SaveWatchProgressUseCase(history), WatchHistoryCleaner(history),
            BingeQueue(GetExtra(settings), SetExtra(settings)),
        )
        // Each navigation call is stored as a list of its arguments, so single() also checks that
        // it happened exactly once.
        val seasons = mutableListOf<List<Any?>>()
        val episodes = mutableListOf<List<Any?>>()
        compose.setThemedContent {
            TvDetailScreen({}, {}, { _, _, _, _ -> }, {}, {}, { id, s, name -> seasons += listOf(id, s, name) },
                { id, s, e, name -> episodes += listOf(id, s, e, name) }, { _, _ -> }, {}, vm)
        }
        compose.waitForText("Harbor Lights")
        // The Open control lies below the first screen, so the list is scrolled to it before the
        // tap.
        list().performScrollToNode(hasText("Open"))
        compose.onAllNodesWithText("Open")[0].performClick()
        assertEquals(7001, seasons.single()[0])

        // Without a saved season or progress the first regular season opens; its episodes load after the show.
        compose.waitFor { runCatching { list().performScrollToNode(hasText("Storm 1", substring = true)) }.isSuccess }
        // Once the scroll has succeeded the row exists. Waiting for its full text makes sure it is
        // composed before the click.
        compose.waitForText("E1 Storm 1")
        compose.onNodeWithText("E1 Storm 1").performClick()
        // The episode callback receives the show id, season 1, episode 1 and the show's name.
        assertEquals(listOf<Any?>(7001, 1, 1, "Harbor Lights"), episodes.single())

        list().performScrollToNode(hasText("Mark watched"))
        compose.onAllNodesWithText("Mark watched")[0].performClick()
        compose.waitForText("Watched")
        // The watched mark is read back from the same history repository the view model writes to.
        // The non-null assertion fails if no entry exists.
        assertTrue(runBlocking { history.findByKey("tv_7001_s1_e1") }!!.completed)
    }
}
