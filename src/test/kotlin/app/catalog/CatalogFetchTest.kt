package app.catalog

import app.dao.PreferenceCacheDao
import app.data.Defaults
import app.data.ErrorResult
import app.data.ServerError
import app.data.SuccessResult
import app.repository.SettingsRepository
import com.fentenex.cinema.data.remote.api.DiscoverApi
import com.fentenex.cinema.data.remote.api.GenreApi
import com.fentenex.cinema.data.remote.api.TrendingApi
import com.fentenex.cinema.data.remote.api.TvApi
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy
import java.net.InetSocketAddress

// Robolectric, so that OkHttp finds the Android platform it detects on this classpath.
@RunWith(RobolectricTestRunner::class)
class CatalogFetchTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/3/tv/popular") { ex ->
            val body = """{"page":2,"results":[{"id":1,"name":"Shown","poster_path":"/a.png","vote_average":7.1,
                "vote_count":3,"genre_ids":[18]},{"id":2,"name":"No artwork"}],"total_pages":5,"total_results":90}"""
                .toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        createContext("/3/tv/top_rated") { ex -> ex.sendResponseHeaders(503, -1); ex.close() }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("${m.name} not expected") } as T

    private fun repository(): GenreRepository {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/3/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return GenreRepository(
            retrofit.create(TvApi::class.java), retrofit.create(TrendingApi::class.java),
            retrofit.create(DiscoverApi::class.java), retrofit.create(GenreApi::class.java),
            unused<PreferenceCacheDao>(), unused<SettingsRepository>(), Gson(), Defaults(),
        )
    }

    @Test
    fun popularTvPageIsFetchedAndMapped() = runBlocking {
        val page = (repository().fetchPopularTv(2) as SuccessResult).data
        // The item without poster or backdrop is dropped; paging comes from the answer.
        assertEquals(listOf("Shown"), page.results.map { it.title })
        assertEquals(listOf(18), page.results.single().genreIds)
        assertEquals(2 to 5, page.page to page.totalPages)
    }

    @Test
    fun serverErrorBecomesItsReason() = runBlocking {
        assertEquals(ServerError.INSTANCE, (repository().fetchTopRatedTv(1) as ErrorResult).error)
    }
}
