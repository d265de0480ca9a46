/*
 * Resolves playback sources against a stub HTTP server and an in-memory Room database.
 * ResolvePlaybackSources wraps a PlaybackSourceResolver that is given the catalogue source, the
 * download table, the API and a network monitor. The first test reads the manifest URLs and the
 * quality list for a movie and for an episode. The second test stores a completed download whose
 * file does not exist. It then checks that the title's resolution ends in the stub's HTTP 404
 * rather than in that local file.
 */
package app.catalog

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.DispatcherSet
import app.data.Http
import app.data.Provider
import app.download.entity.DownloadEntity
import app.playback.CatalogSource
import com.fentenex.cinema.data.local.ScenaDatabase
import com.fentenex.cinema.data.remote.api.ScenaApi
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PlaybackRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import netcheck.DnsEndpoints
import netcheck.DnsResolver
import netcheck.NetworkMonitor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class PlaybackSourcesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Port 0 lets the operating system choose a free port. baseUrl and tlsBaseUrl then report
     * whichever port was chosen.
     */
    private val stub = StubServer.fromResources().start(0)
    private val db = Room.inMemoryDatabaseBuilder(context, ScenaDatabase::class.java).build()
    private val api = Retrofit.Builder().baseUrl(stub.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build().create(ScenaApi::class.java)
    /**
     * A single dispatcher set is supplied, and the catalogue source and the resolver share it.
     */
    private val io = object : DispatcherSet { override val io = Dispatchers.IO }
    private val resolve = ResolvePlaybackSources(
        PlaybackSourceResolver(CatalogSource(api, io), db.downloadDao(), api, NetworkMonitor(context, DnsEndpoints(context), DnsResolver()), io),
    )

    /**
     * JUnit makes a new instance for each test, so each test gets its own database and stub, and
     * both are released here.
     */
    @After fun stop() {
        db.close()
        stub.stop()
    }

    /**
     * Builds a request titled T with an optional season and episode; every other field is null or
     * zero.
     */
    private fun request(id: Int, type: MediaType, season: Int? = null, episode: Int? = null) =
        PlaybackRequest(id, type, "T", "", null, null, null, season, episode, null, null, 0, null)

    @Test
    fun theBackendsSourcesAndQualitiesArePlayable() = runBlocking {
        val sources = (resolve(request(5001, MediaType.MOVIE)) as Provider.Success).data
        // The expected manifest is under the stub's TLS base URL, not under the plain URL that the
        // API was built on.
        assertEquals("${stub.tlsBaseUrl()}media/movie/5001/manifest.mpd", sources.preferred.url)
        assertEquals(listOf("1080p", "720p"), sources.providers.single().renditions.map { it.label })
        // Each quality of the provider is a source pinned to that provider's rendition.
        val pinned = sources.sources.filter { it.renditionId == "720" }
        // Every 720 quality points at provider index 0, the only provider.
        assertEquals(listOf(0), pinned.map { it.providerIndex }.distinct())
        val episode = (resolve(request(7001, MediaType.TV, 1, 1)) as Provider.Success).data
        assertEquals("${stub.tlsBaseUrl()}media/tv/7001/1/1/manifest.mpd", episode.preferred.url)
    }

    @Test
    fun aDownloadWhoseFileIsGoneIsSkippedAndAMissingTitleIsAnHttpError() = runBlocking {
        // A COMPLETED row for a title the stub has no entry for. Its file path points into a
        // directory that does not exist.
        db.downloadDao().upsert(DownloadEntity(
            "movie_999999", 999999, MediaType.MOVIE, "Film", "", null, null, null, null, null, null, "", 100, null, 7.0,
            null, "720p", "/nowhere/film.mp4", "film.mp4", "video/mp4", "720p", DownloadStatus.COMPLETED, 64, 64, 0, null, 1, 1, 1, null, null,
        ))
        val result = resolve(request(999999, MediaType.MOVIE))
        // The missing file is not offered as a source. Resolution therefore reaches the stub, and
        // its 404 comes back as Http(404, null).
        assertEquals(Http(404, null), (result as Provider.Error).error)
        // An Error result gives null from getOrNull.
        assertNull(result.getOrNull())
    }
}
