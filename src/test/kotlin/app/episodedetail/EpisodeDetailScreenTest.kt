/*
 * Renders the episode detail screen with a real EpisodeDetailViewModel, wired to Retrofit services
 * over a local StubServer and to an in-memory Room database. Each test builds its view model from
 * a route of show id, season, episode and show name. Collaborators the screen must not reach are
 * dynamic proxies that throw on any call. The tests check the progress stored by the watched
 * toggle, the arguments passed to the next-episode callback, and which season a season-zero route
 * opens. The database and server are closed after every test.
 */
package app.episodedetail

import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.catalog.GenreRepository
import app.catalog.ProgressRepository
import app.data.Defaults
import app.search.DownloadByIdQuery
import app.search.DownloadDeleter
import app.search.DownloadEnqueuer
import app.search.LoadSeasonDetailUseCase
import app.search.LoadTvDetailUseCase
import app.search.WatchHistoryCleaner
import app.search.SaveSessionUseCase
import app.search.SaveWatchProgressUseCase
import app.search.WatchHistoryByKeyQuery
import app.usecase.GetEpisodeDetailUseCase
import app.search.RangeLoader
import app.playback.CatalogSource
import com.fentenex.cinema.data.remote.api.ScenaApi
import com.fentenex.cinema.data.local.ScenaDatabase
import com.fentenex.cinema.data.remote.api.DiscoverApi
import com.fentenex.cinema.data.remote.api.GenreApi
import com.fentenex.cinema.data.remote.api.TrendingApi
import com.fentenex.cinema.data.remote.api.TvApi
import com.google.gson.Gson
import app.repository.SettingsRepository
import com.fentenex.cinema.domain.model.LanguageSettings
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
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

/** The episode screen with its real view model, over the stand-in catalogue server and an in-memory database. */
@RunWith(RobolectricTestRunner::class)
class EpisodeDetailScreenTest {
    /**
     * Not a rule by itself: it runs inside the chain below, so the activity registration happens
     * before the compose rule starts.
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
     * JUnit creates a new instance for each test method, so every test gets its own server and its
     * own database.
     */
    private val server = StubServer.fromResources().start(0)
    /**
     * allowMainThreadQueries keeps Room's main-thread check from failing the runBlocking reads
     * made on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ScenaDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    /**
     * Returns a proxy of interface T whose every method throws with the method's name. Any use of
     * a dependency the screen should not touch then fails the test at once.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("${m.name} not expected") } as T

    /** Settings as stored by default: only the content language is read. */
    private val settings = Proxy.newProxyInstance(SettingsRepository::class.java.classLoader, arrayOf(SettingsRepository::class.java)) { _, m, _ ->
        if (m.name == "getLanguageFlow") flowOf(LanguageSettings()) else error("${m.name} not expected")
    } as SettingsRepository

    private fun viewModel(season: Int, episode: Int): EpisodeDetailViewModel {
        // Appends api_key=test-key to every request URL, so each call reaches the server with the
        // key parameter.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().addQueryParameter("api_key", "test-key").build()).build())
        }.build()
        // Retrofit needs a base URL ending in a slash; the API interfaces' paths resolve beneath
        // the 3/ segment.
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl() + "3/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        // Only the TV, trending, discover and genre services are real. The fifth argument is a
        // throwing proxy, and settings answer only the language flow.
        val tv = GenreRepository(
            retrofit.create(TvApi::class.java), retrofit.create(TrendingApi::class.java), retrofit.create(DiscoverApi::class.java),
            retrofit.create(GenreApi::class.java), unused(), settings, Gson(), Defaults(),
        )
        // Progress is read from and written to the in-memory table, so the tests can check it with
        // findByKey.
        val history = ProgressRepository(db.watchHistoryDao())
        // The saved-state entries the view model reads its route from; only season and episode
        // vary between tests.
        val route = mapOf("tvId" to 7001, "seasonNumber" to season, "episodeNumber" to episode, "showName" to "Harbor Lights")
        return EpisodeDetailViewModel(
            SavedStateHandle(route), LoadTvDetailUseCase(tv), LoadSeasonDetailUseCase(tv), GetEpisodeDetailUseCase(tv),
            WatchHistoryByKeyQuery(history), DownloadByIdQuery(db.downloadDao()), DownloadEnqueuer(unused()),
            RangeLoader(CatalogSource(retrofit.create(ScenaApi::class.java), Defaults())), SaveSessionUseCase(unused()), DownloadDeleter(unused()),
            SaveWatchProgressUseCase(history), WatchHistoryCleaner(history),
        )
    }

    /**
     * Polls the semantics tree for up to 10 s until some node shows the text, and fails with a
     * timeout otherwise. Network and database work finish asynchronously, so a single check could
     * run too early.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun episodeLoadsIsMarkedWatchedAndLeadsToTheNextEpisode() {
        // Receives one list of arguments for each call of the next-episode callback.
        val next = mutableListOf<List<Any>>()
        val vm = viewModel(1, 1)
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { MediaDetailScreen({}, {}, { _, _, _, _ -> }, {}, { id, s, e, name -> next += listOf(id, s, e, name) }, {}, vm) } }
        waitFor("Storm 1")
        waitFor("Next episode")

        compose.onNodeWithText("Mark as watched").performClick()
        waitFor("Mark as unwatched")
        // Reads the stored row straight from the DAO; the !! fails the test if marking watched
        // stored nothing.
        val saved = runBlocking { ProgressRepository(db.watchHistoryDao()).findByKey("tv_7001_s1_e1") }!!
        // Watched means completed over the whole runtime (43 minutes).
        assertTrue(saved.completed)
        // 43 × 60,000 ms = 2,580,000 ms, the full runtime as the position.
        assertEquals(43 * 60_000L, saved.positionMs)

        compose.onNodeWithText("Next episode").performClick()
        // Next episode only calls the callback: exactly one call with show 7001, season 1, episode
        // 2 and the show name from the route.
        assertEquals(listOf(listOf<Any>(7001, 1, 2, "Harbor Lights")), next)

        // A completed episode toggles back to unwatched: its progress is removed.
        compose.onNodeWithText("Mark as unwatched").performClick()
        waitFor("Mark as watched")
        assertEquals(null, runBlocking { ProgressRepository(db.watchHistoryDao()).findByKey("tv_7001_s1_e1") })
    }

    @Test
    fun seasonZeroOpensTheFirstSeasonWithEpisodes() {
        // Season 0, episode 2. The screen must move on to the first season that has episodes,
        // shown here by that season's text.
        val vm = viewModel(0, 2)
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { MediaDetailScreen({}, {}, { _, _, _, _ -> }, {}, { _, _, _, _ -> }, {}, vm) } }
        waitFor("Return 2")
    }
}
