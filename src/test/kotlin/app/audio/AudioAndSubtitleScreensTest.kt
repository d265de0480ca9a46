/*
 * Builds the audio and subtitle settings screens on real view models and the real settings store.
 * Each test clicks one option and waits until the stored settings hold the choice. Languages come
 * from the stub server through a Retrofit client that adds an api_key query parameter to every
 * request. The server starts with each test instance and stops after the test.
 */
package app.audio

import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.catalog.GetLanguagesUseCase
import app.catalog.LanguageLoader
import app.catalog.MovieDetailContentAction
import app.catalog.ToggleWatchlistUseCase
import app.search.CacheClearer
import app.search.ContinueWatchingHolder
import app.search.SettingsRepositoryHolder
import app.search.UpdateAudioSettingsUseCase
import app.settings2.UserSettingsRepository
import com.fentenex.cinema.data.remote.api.ConfigurationApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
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
import subtitle.settings.SubtitleSettingsScreen
import subtitle.settings.SubtitleViewModel

@RunWith(RobolectricTestRunner::class)
class AudioAndSubtitleScreensTest {
    private val compose = createComposeRule()

    /** The compose rule starts a bare ComponentActivity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A field, so each test instance gets its own server on a free port, which stop() closes.
     */
    private val stub = StubServer.fromResources().start(0)
    private val store = UserSettingsRepository(context)
    /**
     * Both view models read and write through this one use case over store, so loadUserSettings
     * sees what the screens saved.
     */
    private val settings = ToggleWatchlistUseCase(store)

    /** The catalogue's languages from the stand-in server, asked with a key as the real service wants. */
    private fun languages(): GetLanguagesUseCase {
        // The interceptor keeps the path and any existing parameters and only appends
        // api_key=test-key to the query.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().addQueryParameter("api_key", "test-key").build()).build())
        }.build()
        // The base URL ends in "3/" because Retrofit requires a trailing slash, and the API's
        // relative paths resolve under it.
        val api = Retrofit.Builder().baseUrl(stub.baseUrl() + "3/").client(client).addConverterFactory(GsonConverterFactory.create()).build()
        return GetLanguagesUseCase(LanguageLoader(MovieDetailContentAction(api.create(ConfigurationApi::class.java))))
    }

    @After fun stop() = stub.stop()

    /** Runs the main looper, where the view models' writes resume, until the condition holds. */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    @Test
    fun anAudioLanguageFromTheCatalogueIsChosenAndStored() {
        // The first argument reads settings and the last writes them, both through the same
        // settings use case.
        val vm = AudioViewModel(SettingsRepositoryHolder(settings), languages(), UpdateAudioSettingsUseCase(settings))
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { AudioSettingsScreen(NavHostController(context), vm) } }
        // Waits for the catalogue's languages before the audio language row is tapped, so the
        // sheet it opens can list them.
        waitFor { vm.uiState.value.languages.isNotEmpty() }
        compose.onNodeWithText("Audio language").performClick()
        waitFor { vm.uiState.value.showLanguageSheet }
        // The OnClick semantics action calls the node's click handler directly instead of sending
        // a touch at its position.
        compose.onNodeWithText("French").performSemanticsAction(SemanticsActions.OnClick)
        // Passes only once the store holds "fr" as the audio language.
        waitFor { runBlocking { store.loadUserSettings().audio.language } == "fr" }
    }

    @Test
    fun boldSubtitlesAreStored() {
        val vm = SubtitleViewModel(ContinueWatchingHolder(settings), languages(), CacheClearer(settings))
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { SubtitleSettingsScreen(NavHostController(context), vm) } }
        compose.onNodeWithText("Bold text").performSemanticsAction(SemanticsActions.OnClick)
        // The stored flag is checked first, then the view model's own state, so both the write and
        // the screen's state must show bold.
        waitFor { runBlocking { store.loadUserSettings().subtitles.bold } }
        waitFor { vm.uiState.value.settings.bold }
    }
}
