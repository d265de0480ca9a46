package app.playback

import app.data.Custom
import app.data.DispatcherSet
import app.data.Http
import app.data.ServiceUnreachableError
import com.fentenex.cinema.data.remote.api.ScenaApi
import com.fentenex.cinema.data.remote.dto.DownloadCatalogDto
import com.fentenex.cinema.data.remote.dto.ScenaResponseDto
import com.google.gson.JsonParser
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class CatalogFetchTest {
    private class FakeApi(val answer: () -> Response<ScenaResponseDto>) : ScenaApi {
        val calls = mutableListOf<String>()
        override suspend fun movieStream(tmdbId: String) = answer()
        override suspend fun tvStream(tmdbId: String, season: Int, episode: Int) = answer()
        override suspend fun movieDownload(tmdbId: String) = answer().also { calls += "movie $tmdbId" }
        override suspend fun tvDownload(tmdbId: String, season: Int, episode: Int) = answer().also { calls += "tv $tmdbId $season $episode" }
    }

    private fun source(api: ScenaApi) = CatalogSource(api, object : DispatcherSet { override val io = Dispatchers.Unconfined })

    @Test
    fun downloadFilesComeFromTheCatalogWithMp4AndMkvAsFallback() = runBlocking {
        val catalog = DownloadCatalogDto(
            mp4 = JsonParser.parseString("""[{"url":"https://cdn.example/a.bin","quality":"720p"}]"""),
            mkv = JsonParser.parseString(""""https://cdn.example/a.bin""""),
        )
        val api = FakeApi { Response.success(ScenaResponseDto(download = catalog)) }
        val result = fetchCatalog(2, 5, source(api), 42)
        assertEquals(listOf("tv 42 2 5"), api.calls)
        assertEquals(1, result.files.size)
        assertEquals("mp4", result.files[0].container)
        assertEquals("720p", result.files[0].quality)
    }

    @Test
    fun failuresBecomeErrorReasons() = runBlocking {
        val notFound = FakeApi { Response.error(404, "".toResponseBody(null)) }
        assertEquals(Http(404, null), fetchCatalog(null, 5, source(notFound), 7).error)
        val empty = FakeApi { Response.success(ScenaResponseDto(error = " ", download = DownloadCatalogDto(error = " gone "))) }
        assertEquals(Custom("gone"), fetchCatalog(null, null, source(empty), 7).error)
        val down = FakeApi { throw IOException("reset") }
        assertEquals(ServiceUnreachableError.INSTANCE, fetchCatalog(null, null, source(down), 7).error)
    }
}
