/*
 * Shows the binge queue screen over a real BingeQueue kept in the settings store, with a show
 * repository that calls the stub server. Two episodes of one show are queued against their addedAt
 * order. The test checks that tapping a row plays that episode and a remove button drops the other
 * one from the store. After each test the server stops and the settings are cleared.
 */
package app.binge

import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.catalog.GenreRepository
import app.catalog.ToggleWatchlistUseCase
import app.data.DispatcherSet
import app.library.inMemoryDb
import app.library.waitFor
import app.library.waitForText
import app.library.withComponentActivity
import app.search.GetExtra
import app.search.LoadSeasonDetailUseCase
import app.settings2.UserSettingsRepository
import binge.BingeEntry
import binge.BingeQueue
import com.fentenex.cinema.data.remote.api.DiscoverApi
import com.fentenex.cinema.data.remote.api.GenreApi
import com.fentenex.cinema.data.remote.api.TrendingApi
import com.fentenex.cinema.data.remote.api.TvApi
import com.fentenex.cinema.domain.model.PlaybackRequest
import com.google.gson.Gson
import interceptor.AuthInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import search.SetExtra
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class BingeQueueScreenTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(compose)

    private val server = StubServer.fromResources().start(0)

    /** The queue lives in the settings store, which outlives the test in the same run. */
    @After
    fun stop() {
        server.stop()
        // Clearing the store empties the queue kept in it.
        runBlocking { UserSettingsRepository(ApplicationProvider.getApplicationContext()).clearAll() }
    }

    @Test
    fun queuedEpisodesPlayInOrderAndOneIsRemoved() {
        val settings = ToggleWatchlistUseCase(UserSettingsRepository(ApplicationProvider.getApplicationContext()))
        // The client targets the server's "3/" path, and AuthInterceptor reads the same settings
        // use case the queue uses.
        val retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl() + "3/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(settings)).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // Season details for the rows come from here. Its preference cache is a fresh in-memory
        // database, and its io work runs on Dispatchers.IO.
        val shows = GenreRepository(
            retrofit.create(TvApi::class.java), retrofit.create(TrendingApi::class.java), retrofit.create(DiscoverApi::class.java),
            retrofit.create(GenreApi::class.java), inMemoryDb().preferenceCacheDao(), settings, Gson(),
            object : DispatcherSet { override val io = Dispatchers.IO },
        )
        val queue = BingeQueue(GetExtra(settings), SetExtra(settings))
        runBlocking {
            // clear removes entries left by an earlier test, so the screen shows only the two
            // queued below.
            queue.clear()
            // Episode 3 is enqueued first with addedAt 2 and episode 2 second with addedAt 1. Play
            // order (2, then 3) is therefore the reverse of insertion order.
            queue.enqueue(BingeEntry(7001, 1, 3, "Harbor Lights", "Echoes 3", addedAt = 2))
            queue.enqueue(BingeEntry(7001, 1, 2, "Harbor Lights", "Return 2", addedAt = 1))
        }
        val played = mutableListOf<PlaybackRequest>()
        // The first callback is ignored; the second records each PlaybackRequest the screen makes.
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { BingeQueueScreen({}, { played += it }, BingeQueueViewModel(queue, LoadSeasonDetailUseCase(shows))) } }
        // A row reads season, a middle dot, episode, two spaces and the title; waiting for it
        // means the queue has loaded.
        compose.waitForText("S1 \u00b7 E2  Return 2")

        compose.onNodeWithText("S1 \u00b7 E2  Return 2").performClick()
        compose.waitFor { played.isNotEmpty() }
        // Only show id, season and episode are compared: (7001, 1, 2) is the tapped row's episode,
        // played once.
        assertEquals(listOf(Triple(7001, 1, 2)), played.map { Triple(it.mediaId, it.seasonNumber, it.episodeNumber) })

        // Rows are in play order (earliest added first), so the second remove button is episode 3's.
        compose.onAllNodesWithContentDescription("Remove from queue")[1].performClick()
        // Removing index 1 takes out episode 3, so the stored queue must end as episode 2 alone.
        compose.waitFor { runBlocking { queue.read() }.map { it.episodeNumber } == listOf(2) }
    }
}
