/*
 * Drives PlayerViewModel end to end under Robolectric, using a local HTTP server started from test
 * resources and an in-memory Room database for downloads and watch history. Each test builds the
 * view model through open, which wires real use cases, a Retrofit API and a network monitor.
 * Results are read by polling uiState through until, which pumps the test main dispatcher and can
 * also move the main looper and virtual time. Some tests render PlayerScreen with the compose
 * rule, whose chain first registers ComponentActivity. setUp must run before open so Main and the
 * base URL preference are in place, and tearDown undoes both in the reverse order.
 */
package app.player

import app.library.setThemedContent
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.sun.net.httpserver.HttpServer
import androidx.media3.common.C
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import com.fentenex.cinema.domain.model.SubtitleColor
import com.fentenex.cinema.domain.model.SubtitleSize
import java.net.InetSocketAddress
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.catalog.ObserveAudioSettings
import app.catalog.ObservePlaybackSettings
import app.catalog.ObserveSubtitleSettings
import app.catalog.PlaybackSourceResolver
import app.catalog.ProgressRepository
import app.catalog.ResolvePlaybackSources
import app.catalog.SaveWatchProgress
import app.catalog.ToggleWatchlistUseCase
import app.data.DispatcherSet
import app.data.NoSourceError
import app.download.entity.DownloadEntity
import app.playback.CatalogSource
import app.repository.TvRepository
import app.search.LoadSeasonDetailUseCase
import app.search.SaveSearchQueryUseCase
import app.search.SaveWatchProgressUseCase
import app.search.WatchHistoryByKeyQuery
import app.settings2.UserSettingsRepository
import com.fentenex.cinema.data.local.ScenaDatabase
import com.fentenex.cinema.data.remote.api.ScenaApi
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import java.io.File
import java.time.Duration
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import netcheck.DnsEndpoints
import netcheck.DnsResolver
import netcheck.NetworkMonitor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {
    /**
     * Queues coroutines until its scheduler runs them, so view model work advances only when a
     * test calls runCurrent or advanceTimeBy, directly or through until.
     */
    private val main = StandardTestDispatcher()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Port 0 lets the system pick a free port, so every URL is built from baseUrl() and never from
     * a fixed port; JUnit makes a new instance per test, so each test gets its own server, stopped
     * in tearDown.
     */
    private val stub = StubServer.fromResources().start(0)
    /**
     * A fresh in-memory database per test instance, so downloads and saved progress never carry
     * over between tests.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ScenaDatabase::class.java).build()
    private val history = ProgressRepository(db.watchHistoryDao())
    /**
     * Set only by open; tearDown reads it unconditionally, so every test must call open or
     * teardown fails on the uninitialized property.
     */
    private lateinit var vm: PlayerViewModel
    /**
     * Not a rule by itself; it runs inside the RuleChain below, after the activity is registered.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()

    /** The compose rule starts a bare ComponentActivity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // The outer rule's before runs ahead of the compose rule, so the activity is known to
            // the package manager before the compose rule launches it.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Before fun setUp() {
        // viewModelScope dispatches on Main, so this must happen before open constructs the view
        // model.
        Dispatchers.setMain(main)
        // Opened here: a first open from the view model's saving thread while tearDown closes it deadlocks Room.
        db.openHelper.writableDatabase
        // The backend's base URL setting points the app (and its web player) at the stand-in server.
        context.getSharedPreferences("scena_endpoints", Context.MODE_PRIVATE).edit().putString("base_url", stub.baseUrl()).commit()
    }

    @After fun tearDown() {
        // The view model's collectors stop before the main dispatcher is reset, or they reach the
        // released player from the next test.
        vm.viewModelScope.cancel()
        // Released only after the scope is cancelled, so no collector touches the player after
        // release.
        vm.player.release()
        Dispatchers.resetMain()
        db.close()
        stub.stop()
    }

    /**
     * The backend argument changes only the Retrofit API's base URL; it must end in a slash for
     * Retrofit to accept it, and the base URL preference written in setUp stays on the local
     * server.
     */
    private fun open(mediaId: Int, trailerKey: String? = null, backend: String = stub.baseUrl()): PlayerViewModel {
        val api = Retrofit.Builder().baseUrl(backend).addConverterFactory(GsonConverterFactory.create()).build().create(ScenaApi::class.java)
        // IO work runs on real threads, not on the test scheduler, which is why until sleeps
        // between passes.
        val io = object : DispatcherSet { override val io = Dispatchers.IO }
        val monitor = NetworkMonitor(context, DnsEndpoints(context), DnsResolver())
        val settings = ToggleWatchlistUseCase(UserSettingsRepository(context))
        // A dynamic proxy that answers every TvRepository call with null; only the season detail
        // use case receives it.
        val tv = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TvRepository::class.java)) { _, _, _ -> null } as TvRepository
        // The saved-state arguments the view model reads; mediaType is always MOVIE here, and a
        // null trailerKey makes it resolve playback sources instead of playing a trailer.
        val args = mapOf("mediaId" to mediaId, "mediaType" to "MOVIE", "title" to "Film", "trailerKey" to trailerKey)
        vm = PlayerViewModel(
            SavedStateHandle(args), context, OkHttpClient(),
            ResolvePlaybackSources(PlaybackSourceResolver(CatalogSource(api, io), db.downloadDao(), api, monitor, io)),
            WatchHistoryByKeyQuery(history), SaveWatchProgress(history, SaveWatchProgressUseCase(history)),
            SaveSearchQueryUseCase(history), LoadSeasonDetailUseCase(tv), ObservePlaybackSettings(settings),
            ObserveSubtitleSettings(settings), ObserveAudioSettings(settings), monitor, DnsEndpoints(context),
        )
        return vm
    }

    /** Runs the view model's queued work until the state matches (network answers arrive on other threads). */
    private fun until(advance: Boolean = false, idle: Boolean = false, check: (PlayerUiState) -> Boolean): PlayerUiState {
        // At most 400 passes: each sleeps 10 ms, and with idle it also moves the looper 100 ms,
        // and with advance it also moves virtual time 500 ms. For example, with advance the test
        // waits up to 200 s of virtual time, enough for the 20 s first-frame wait and the 1 + 2 +
        // 4 s retry delays.
        repeat(400) {
            // The player's own work waits for the clock, and its callbacks arrive on the main looper.
            if (idle) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Runs only tasks already due at the current virtual time; the clock does not move
            // here.
            main.scheduler.runCurrent()
            // The check comes before advancing the clock, so a state reached without waiting
            // returns at the current virtual time.
            if (check(vm.uiState.value)) return vm.uiState.value
            if (advance) main.scheduler.advanceTimeBy(500)
            // Gives the IO threads and the HTTP servers time to answer before the next pass.
            Thread.sleep(10)
        }
        // Reports the last state seen, so a timeout shows how far the view model got.
        throw AssertionError("state not reached: ${vm.uiState.value}")
    }

    /** A completed download of film 5001 whose file ([bytes]) is on the device. */
    private fun downloaded(bytes: ByteArray = ByteArray(64)): File {
        // Always the same file name, so each call overwrites the previous file and the row points
        // at it by path.
        val file = File(context.filesDir, "film.mp4").apply { writeBytes(bytes) }
        runBlocking {
            // Keyed "movie_5001" with status COMPLETED, which is what makes open(5001) play
            // offline.
            db.downloadDao().upsert(DownloadEntity(
                "movie_5001", 5001, MediaType.MOVIE, "Film", "", null, null, null, null, null, null, "", 100, null, 7.0,
                null, "720p", file.path, "film.mp4", "video/mp4", "720p", DownloadStatus.COMPLETED, 64, 64, 0, null, 1, 1, 1, null, null,
            ))
        }
        return file
    }

    @Test
    fun aCompletedDownloadPlaysFromItsFile() {
        // Fetches the server's 720 rendition so the downloaded file holds real, playable media.
        val film = OkHttpClient().newCall(okhttp3.Request.Builder().url(stub.baseUrl() + "files/movie/5001/720.mp4").build()).execute().body!!.bytes()
        val file = downloaded(film)
        open(5001)
        // idle is needed because the player's callbacks, and so isPlaying, arrive on the main
        // looper.
        val state = until(idle = true) { it.isPlaying }
        assertTrue(state.currentSource!!.isOffline)
        // With a completed download, the offline source is the only source listed; no backend
        // sources are added beside it.
        assertEquals(listOf(state.currentSource), state.sources)
        assertEquals(file.toURI().toString(), vm.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The same duration as the backend stream test, since the file is that stream's 720
        // rendition.
        assertEquals(5_100_000L, state.durationMs)
    }

    @Test
    fun anUnreadableDownloadIsReportedWithItsDiagnostics() {
        // The zero-byte file fails at the playback stage, so the error is categorised as content,
        // not as a missing source.
        downloaded()
        open(5001)
        val failed = until(idle = true) { it.error != null }
        assertEquals(NoSourceError.INSTANCE, failed.error)
        assertEquals(ErrorCategory.CONTENT, failed.errorCategory)
        assertTrue(failed.errorDiagnostics, failed.errorDiagnostics.contains("category=content stage=playback"))
    }

    @Test
    fun aTitleWithoutSourcesFallsBackToTheWebPlayerThenReportsTheFailure() {
        // The server offers no sources for 999999, so resolution ends in the web player.
        open(999999)
        val embed = until { it.isEmbedActive }.embedSource!!
        // The embed URL is the configured base URL plus embed/movie/<id> with autoplay on.
        assertEquals("${stub.baseUrl()}embed/movie/999999?autoplay=1", embed.url)
        // Two silent retries of the web player, then the error with its diagnostics.
        repeat(3) { vm.handleEvent(PlayerAction.EmbedFailed) }
        // No idle or advance is needed: the third EmbedFailed already turns the retries into the
        // error.
        val failed = until { it.error != null }
        assertEquals(NoSourceError.INSTANCE, failed.error)
        assertTrue(failed.errorDiagnostics, failed.errorDiagnostics.contains("category=no_source stage=embed"))
        // The failure shows with its category; Retry reloads the web player.
        compose.setThemedContent { PlayerScreen(NavHostController(context), MutableStateFlow(false), vm) }
        compose.onNodeWithText("Playback failed (no_source)").assertExists()
        compose.onNodeWithText("Retry").performClick()
        assertEquals(null, vm.uiState.value.error)
        // Retry clears the error and bumps embedReloadKey by exactly one, which makes the web
        // player load again.
        assertEquals(failed.embedReloadKey + 1, vm.uiState.value.embedReloadKey)
    }

    @Test
    fun theBackendStreamPlaysWithItsQualitiesAndSubtitlesToPick() {
        open(5001)
        // idle because tracks are reported by the player on the main looper; subtitleTracks stays
        // empty until then.
        val playing = until(idle = true) { it.isPlaying && it.subtitleTracks.isNotEmpty() }
        assertEquals(5_100_000L, playing.durationMs)
        // A quality of the playing manifest is pinned in place, without reloading the stream.
        vm.selectRendition(playing.providers.single(), "720")
        assertEquals("720", vm.uiState.value.pinnedRenditionId)
        // The pin is a single track selection override whose format is the 720-line rendition, not
        // a source change, which is why currentSource is unchanged.
        val pinned = vm.trackSelector.parameters.overrides.values.single()
        assertEquals(720, pinned.mediaTrackGroup.getFormat(pinned.trackIndices.single()).height)
        assertEquals(playing.currentSource, vm.uiState.value.currentSource)
        // Subtitles off, then the manifest's English track on.
        vm.handleEvent(SelectSubtitle(null))
        // Choosing no subtitle disables the text track type as a whole rather than clearing a
        // language.
        assertTrue(vm.trackSelector.parameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT))
        vm.handleEvent(SelectSubtitle(playing.subtitleTracks.single() as TrackOption))
        // The selection appears in state only after the player reports its tracks again, hence the
        // idle polling.
        assertTrue(until(idle = true) { st -> st.subtitleTracks.any { (it as TrackOption).selected } }.subtitlesEnabled)
    }

    @Test
    fun serverErrorsAreRetriedThreeTimesBeforeTheWebPlayer() {
        var calls = 0
        // Answers every /api/ request with 503 and no body (length -1); calls is updated on the
        // server's thread and read only after stop.
        val down = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/api/") { ex -> calls++; ex.sendResponseHeaders(503, -1); ex.close() }
            start()
        }
        open(5001, backend = "http://127.0.0.1:${down.address.port}/")
        // advance moves virtual time past the retry delays that come between the four calls.
        until(advance = true) { it.isEmbedActive }
        down.stop(0)
        // One first request plus three retries, after which the view model gives up and falls back
        // to the web player.
        assertEquals(4, calls)
    }

    @Test
    fun savedProgressAsksWhereToResume() {
        runBlocking {
            // Saved at 120 000 ms of a 600 000 ms film, which is the position the resume prompt
            // must offer.
            history.upsert(WatchProgress("movie_999999", 999999, MediaType.MOVIE, "Film", "", null, null, null, null, null, null, 120_000, 600_000, 1, false, null))
        }
        open(999999)
        // The prompt comes before the web player starts, with the saved position in milliseconds.
        assertEquals(120_000L, until { it.awaitingResumeChoice }.resumeChoicePositionMs)
        until { it.isEmbedActive }
        vm.handleEvent(PlayerAction.ResumeFromSaved)
        val resumed = until { !it.awaitingResumeChoice }
        // The position is passed to the web player in whole seconds: 120 000 ms becomes t=120
        // after autoplay=1.
        assertTrue(resumed.embedSource!!.url, resumed.embedSource!!.url.endsWith("?autoplay=1&t=120"))
    }

    /**
     * Depth-first search of the view tree for the first PlayerView, or null when there is none.
     */
    private fun View.playerView(): PlayerView? = this as? PlayerView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).playerView() } }

    /**
     * The same depth-first search, for the first WebView.
     */
    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    @Test
    fun aTrailerPlaysTheYoutubeEmbedWithoutResolvingSources() {
        // A non-null trailerKey takes the trailer path instead of resolving sources.
        open(5001, trailerKey = "abc123")
        compose.setThemedContent { PlayerScreen(NavHostController(context), MutableStateFlow(false), vm) }
        compose.waitForIdle()
        // The shadow keeps the last URL and headers passed to loadUrl, so the load can be checked
        // without a network.
        val web = shadowOf(compose.activity.window.decorView.webView()!!)
        assertEquals("https://www.youtube.com/embed/abc123?autoplay=1&playsinline=1&rel=0", web.lastLoadedUrl)
        assertEquals("https://com.fentenex.cinema/", web.lastAdditionalHttpHeaders["Referer"])
        // An empty source list shows that resolution never ran for the trailer.
        assertTrue(vm.uiState.value.sources.isEmpty())
    }

    @Test
    fun anEpisodeChosenInThePlayerIsResolvedAsThatEpisode() {
        open(999999)
        until { it.isEmbedActive }
        // Season 1, episode 2 of the same show, as the diagnostics below show with s1e2.
        vm.handleEvent(PlayEpisode(Episode(1, 999999, 1, 2, "Two", "", null, null, 40, 0.0, 0)))
        // The web player was already tried in this cycle, so the episode's failure is reported.
        val failed = until { it.error != null }
        // The failed request is the episode's own request, not the film opened at start.
        assertEquals(2, failed.request.episodeNumber)
        // The diagnostics hold the media line and the error line, here the server's 404 for that
        // episode.
        assertTrue(failed.errorDiagnostics, failed.errorDiagnostics.contains("media=tv 999999 s1e2\nerror=Http(404)"))
    }

    @Test
    fun storedPlaybackAndAudioSettingsAreAppliedToThePlayer() {
        // A second repository over the same context writes the store that the view model reads; it
        // is written before open so the values apply at start.
        val settings = ToggleWatchlistUseCase(UserSettingsRepository(context))
        runBlocking {
            settings.updatePlayback { it.copy(defaultSpeed = 1.25f) }
            settings.updateAudio { it.copy(language = "de", preferOriginal = false) }
        }
        open(999999)
        // Waits for both effects, because speed reaches the state and the language reaches the
        // track selector separately.
        until { it.selectedSpeed == 1.25f && vm.trackSelector.parameters.preferredAudioLanguages == listOf("de") }
        assertEquals(1.25f, vm.player.playbackParameters.speed)
    }

    @Test
    fun storedSubtitleSettingsStyleThePlayersSubtitles() {
        // Written before open so the settings are applied once at start.
        runBlocking { ToggleWatchlistUseCase(UserSettingsRepository(context)).updateSubtitles { it.copy(color = SubtitleColor.YELLOW, bold = true, size = SubtitleSize.HUGE) } }
        // The completed download lets film 5001 resolve to a local source.
        downloaded()
        open(5001)
        // The stored settings are applied once at start (ApplySettingsJob), the text track type with them.
        until { it.subtitleSettings.bold && androidx.media3.common.C.TRACK_TYPE_TEXT in vm.trackSelector.parameters.disabledTrackTypes }
        compose.setThemedContent { PlayerScreen(NavHostController(context), MutableStateFlow(false), vm) }
        compose.waitForIdle()
        val view = compose.activity.window.decorView.playerView()!!.subtitleView!!
        // Reads SubtitleView's private fields by name through reflection, so renaming those fields
        // in media3 breaks the test.
        fun field(name: String) = SubtitleView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(view)
        val style = field("style") as CaptionStyleCompat
        assertEquals(android.graphics.Color.YELLOW, style.foregroundColor)
        assertEquals(android.graphics.Typeface.DEFAULT_BOLD, style.typeface)
        // The expected size is 1.5 times media3's default fraction 0.0533, about 0.08 of the view
        // height; the test expects HUGE to scale by 1.5.
        assertEquals(1.5f * 0.0533f, field("defaultTextSize") as Float, 1e-6f)
        // Subtitles are off by default, so the player selects no text track until one is chosen.
        assertTrue(androidx.media3.common.C.TRACK_TYPE_TEXT in vm.trackSelector.parameters.disabledTrackTypes)
    }

    @Test
    fun leavingTheAppDuringPlaybackAsksForPictureInPicture() {
        downloaded()
        open(5001)
        // The leave hint is sent only once a source is loaded and PiP is allowed, so the request
        // is not skipped.
        until { it.currentSource != null && it.canEnterPictureInPicture }
        vm.handleEvent(PlayerAction.UserLeaveHint)
        // Runs the coroutine that emits the effect before the test reads the events.
        main.scheduler.runCurrent()
        // first() suspends until the next event, so the event must already be queued or this
        // blocks.
        assertEquals(EnterPip, runBlocking { vm.events.first() })
        vm.handleEvent(PipChangedEvent(true))
        // Entering PiP also hides the controls.
        assertTrue(vm.uiState.value.isInPictureInPicture && !vm.uiState.value.controlsVisible)
    }

    @Test
    fun aSourceThatShowsNoFirstFrameFallsOverToTheNext() {
        // The backend offers the stand-in's source twice; with no surface neither shows a frame, so after 20 s the second follows.
        val twice = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Forwards each /api/ path to the local server, dropping the leading slash because its
            // baseUrl already ends in one.
            createContext("/api/") { ex ->
                val json = OkHttpClient().newCall(okhttp3.Request.Builder().url(stub.baseUrl() + ex.requestURI.path.drop(1)).build()).execute().body!!.string()
                val answer = com.google.gson.JsonParser.parseString(json).asJsonObject
                val sources = answer.getAsJsonObject("stream").getAsJsonArray("sources")
                // Duplicates the first source under id "second" and name "Second", so both sources
                // carry the same stream.
                sources.add(sources[0].deepCopy().asJsonObject.apply { addProperty("id", "second"); addProperty("name", "Second") })
                val bytes = answer.toString().toByteArray()
                ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        open(5001, backend = "http://127.0.0.1:${twice.address.port}/")
        val first = until(idle = true) { it.isPlaying }.currentSource!!
        // advance moves virtual time to the 20 s first-frame wait; fallbackCount 1 means exactly
        // one switch.
        val next = until(advance = true, idle = true) { it.fallbackCount == 1 }
        twice.stop(0)
        // The new source is the one right after the first in the list, and the fallback sets no
        // error.
        assertEquals(next.sources[next.sources.indexOf(first) + 1], next.currentSource)
        assertEquals(null, next.error)
    }

    @Test
    fun aDeviceWithoutNetworkShowsTheOfflineFlag() {
        open(999999)
        // The network monitor is built over the test context in open; the offline flag must come
        // from it without any network call.
        assertTrue(until { it.isOffline }.isOffline)
    }

    @Test
    fun gestureLevelsAndDoubleTapsReachTheDeviceAsEffects() {
        open(999999)
        // Each gesture event becomes one effect, emitted in the order the events were sent.
        vm.handleEvent(GestureBrightness(0.3f, false))
        vm.handleEvent(GestureVolume(0.6f, false))
        vm.handleEvent(DoubleTapSeek(true))
        main.scheduler.runCurrent()
        // Reads three effects in turn: brightness, volume, then a vibration for the double tap.
        val effects = runBlocking { List(3) { vm.events.first() } }
        assertEquals(listOf(SetBrightnessAction(0.3f), SetVolumeAction(0.6f), Vibrate), effects)
    }

    @Test
    @Config(qualifiers = "+land")
    fun theSettingsPanelOpensTheSpeedListAndSetsTheSpeed() {
        // The backend's stream, which plays: a download of 64 zero bytes soon ends in an error screen, which has no controls.
        open(5001)
        until(idle = true) { it.isPlaying }
        compose.setThemedContent { PlayerScreen(NavHostController(context), MutableStateFlow(false), vm) }
        compose.onNodeWithContentDescription("Settings").performClick()
        // Lets the view model handle the panel change before the next click looks for its text.
        main.scheduler.runCurrent()
        compose.onNodeWithText("Speed").performClick()
        main.scheduler.runCurrent()
        compose.onNodeWithText("1.5x").performClick()
        // One click sets both the state and the player's playback parameters.
        assertEquals(1.5f, vm.uiState.value.selectedSpeed)
        assertEquals(1.5f, vm.player.playbackParameters.speed)
    }

    @Test
    @Config(qualifiers = "+land")
    fun theSourcesPanelListsEachProvider() {
        open(5001)
        // Waits for providers too, since the panel lists them.
        until(idle = true) { it.isPlaying && it.providers.isNotEmpty() }
        compose.setThemedContent { PlayerScreen(NavHostController(context), MutableStateFlow(false), vm) }
        compose.onNodeWithContentDescription("Sources").performClick()
        main.scheduler.runCurrent()
        // The provider's row: its language and qualities, selected while it plays with no quality pinned.
        compose.onNodeWithText("1080p, 720p", substring = true).performClick()
        assertEquals(null, vm.uiState.value.pinnedRenditionId)
        // Picking the provider that is playing keeps no pinned quality and closes the overlay.
        assertEquals(OverlayState.NONE, vm.uiState.value.overlay)
    }
}
