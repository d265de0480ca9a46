/*
 * Builds the real catalogue repositories over a StubServer for the Compose screen tests, plus
 * helpers that poll until a condition holds. As a JUnit rule, before() starts the server, routes
 * Retrofit through AuthInterceptor and creates movies, tv and search, and after() stops the
 * server. settings is a proxy that answers by substrings of the method name, and appearance and
 * parental wrap it in a new provider on every read. The await helpers alternate between idling
 * Compose and sleeping, because loads finish on other threads.
 */
package app.browse

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import app.catalog.GenreRepository
import app.catalog.SearchHistoryRepository
import app.catalog.UpcomingRepository
import app.dao.PreferenceCacheDao
import app.dao.RecentSearchDao
import app.data.Defaults
import app.repository.LocaleSetting
import app.repository.SettingsRepository
import app.search.DownloadsFlowProvider
import app.search.SettingsFlowProvider
import com.fentenex.cinema.data.remote.api.DiscoverApi
import com.fentenex.cinema.data.remote.api.GenreApi
import com.fentenex.cinema.data.remote.api.MovieApi
import com.fentenex.cinema.data.remote.api.SearchApi
import com.fentenex.cinema.data.remote.api.TrendingApi
import com.fentenex.cinema.data.remote.api.TvApi
import com.fentenex.cinema.domain.model.AppearanceSettings
import com.fentenex.cinema.domain.model.LanguageSettings
import com.fentenex.cinema.domain.model.ParentalSettings
import com.fentenex.cinema.domain.model.ProfileSettings
import com.google.gson.Gson
import interceptor.AuthInterceptor
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer

/**
 * The app's catalogue repositories over the stand-in server (started per test), signed by the
 * app's AuthInterceptor; settings come from a fake that shows titles under posters. Also
 * registers the bare ComponentActivity the compose rule starts.
 */
class StubCatalog : ExternalResource() {
    /**
     * Set in before(); reading it any earlier throws.
     */
    lateinit var server: StubServer

    /** Answers by method name; names not listed return null. */
    @Suppress("UNCHECKED_CAST")
    fun <T> fake(type: Class<T>, answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) } as T

    /**
     * Matches lowercase substrings, so any method whose name contains parental, locale and so on
     * gets that flow. The first match wins for a name holding two keys, and any unmatched name
     * returns null.
     */
    val settings: SettingsRepository = fake(SettingsRepository::class.java) { name, _ ->
        val n = name.lowercase()
        when {
            "parental" in n -> flowOf(ParentalSettings())
            "locale" in n -> MutableStateFlow(LocaleSetting("en-US", "US", false))
            "language" in n -> flowOf(LanguageSettings())
            "appearance" in n -> flowOf(AppearanceSettings(showTitlesUnderPosters = true))
            "profile" in n -> flowOf(ProfileSettings(displayName = "Ana"))
            else -> null
        }
    }
    /**
     * Getters, so each access builds a new provider around the same settings proxy.
     */
    val appearance get() = DownloadsFlowProvider(settings)
    val parental get() = SettingsFlowProvider(settings)

    /**
     * Assigned in before(); the screen tests read them only inside test methods, after the rule
     * has run.
     */
    lateinit var movies: UpcomingRepository
    lateinit var tv: GenreRepository
    lateinit var search: SearchHistoryRepository

    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // addActivityIfNotPresent means running before() again for the next test adds no duplicate
        // entry.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        server = StubServer.fromResources().start(0)
        // The base URL ends in a slash, as Retrofit requires, and every request passes through
        // AuthInterceptor, which reads the same settings proxy.
        val retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl() + "3/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(settings)).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // The cache proxy has no answers, so every call on it returns null.
        val cache = fake(PreferenceCacheDao::class.java)
        // The trending, discover and genre APIs are shared by the movie and TV repositories.
        val trending = retrofit.create(TrendingApi::class.java)
        val discover = retrofit.create(DiscoverApi::class.java)
        val genres = retrofit.create(GenreApi::class.java)
        movies = UpcomingRepository(retrofit.create(MovieApi::class.java), trending, discover, genres, cache, settings, Gson(), Defaults())
        tv = GenreRepository(retrofit.create(TvApi::class.java), trending, discover, genres, cache, settings, Gson(), Defaults())
        search = SearchHistoryRepository(retrofit.create(SearchApi::class.java), trending, fake(RecentSearchDao::class.java), Defaults())
    }

    override fun after() = server.stop()
}

/**
 * Waits (real time, idling the main looper between checks) until [condition] holds: the view
 * models load from the stand-in server on IO threads and resume on the main looper.
 */
fun ComposeContentTestRule.await(condition: () -> Boolean) {
    // A 20 s limit in real time; once it passes, check throws IllegalStateException with the
    // message given.
    val deadline = System.currentTimeMillis() + 20_000
    while (true) {
        // waitForIdle lets Compose and the main looper handle results posted from IO threads
        // before the condition is read.
        waitForIdle()
        if (condition()) return
        // The deadline is checked only after the condition, so a condition met at the last poll
        // still passes.
        check(System.currentTimeMillis() < deadline) { "condition not met in 20 s" }
        // Sleeping 50 ms between polls gives the background threads time without spinning.
        Thread.sleep(50)
    }
}

/** Waits until [text] is on screen. */
fun ComposeContentTestRule.awaitText(text: String) = await { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
