/*
 * Runs GenreRepository and SearchHistoryRepository against an in-process JDK HttpServer that
 * answers fixed JSON on four paths. The tests check how responses are mapped, which query
 * parameters are sent and how an HTTP error becomes a result. The server starts when the test
 * instance is created and is stopped after each test, and Retrofit uses plain Gson with no
 * interceptor. Collaborators the tested paths must never touch are proxies that throw on any call,
 * so an unexpected cache or settings read fails the test.
 */
package app.catalog

import app.dao.PreferenceCacheDao
import app.dao.RecentSearchDao
import com.fentenex.cinema.data.remote.api.SearchApi
import com.fentenex.cinema.domain.model.DiscoverFilters
import com.fentenex.cinema.domain.model.SortOption
import com.fentenex.cinema.domain.model.TimeWindow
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
    /**
     * Query strings received on the discover path, in arrival order.
     */
    private val queries = mutableListOf<String>()
    /**
     * Bound to loopback on port 0, so the system picks a free port, which is read later through
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The second result has neither a poster nor a backdrop, so the popular test can check
        // that it is left out.
        createContext("/3/tv/popular") { ex ->
            val body = """{"page":2,"results":[{"id":1,"name":"Shown","poster_path":"/a.png","vote_average":7.1,
                "vote_count":3,"genre_ids":[18]},{"id":2,"name":"No artwork"}],"total_pages":5,"total_results":90}"""
                .toByteArray()
            // The length is the byte count after encoding, so it matches exactly what is written.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        // Only this handler records its query, for the discover test to compare.
        createContext("/3/discover/tv") { ex ->
            queries += ex.requestURI.query
            val body = """{"page":3,"results":[{"id":4,"name":"Found","poster_path":"/f.png"}],"total_pages":7}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        createContext("/3/trending/all/week") { ex ->
            val body = """{"page":1,"results":[{"id":9,"media_type":"movie","title":"Weekly","poster_path":"/w.png"}]}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        // Length -1 sends the 503 status with no body, and close ends the exchange.
        createContext("/3/tv/top_rated") { ex -> ex.sendResponseHeaders(503, -1); ex.close() }
        // Started in the initializer, so each test instance has a running server before its test
        // body starts.
        start()
    }

    /**
     * stop(0) closes the server without waiting for open exchanges.
     */
    @After
    fun stop() = server.stop(0)

    /**
     * A proxy that fails on any call, for dependencies the tested path must not use.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("${m.name} not expected") } as T

    private fun repository(): GenreRepository {
        // The base URL carries the 3/ prefix that every handler path starts with.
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
        // Page 2 is requested, and the handler answers page 2 of 5.
        val page = (repository().fetchPopularTv(2) as SuccessResult).data
        // The item without poster or backdrop is dropped; paging comes from the answer.
        assertEquals(listOf("Shown"), page.results.map { it.title })
        assertEquals(listOf(18), page.results.single().genreIds)
        assertEquals(2 to 5, page.page to page.totalPages)
    }

    @Test
    fun discoverTvSendsTheFiltersAndPage() = runBlocking {
        val filters = DiscoverFilters(genreIds = listOf(18, 35), year = 2020, sort = SortOption.RATING, minVotes = 50)
        val page = (repository().discoverTvShows(filters, 3) as SuccessResult).data
        assertEquals(listOf("Found"), page.results.map { it.title })
        assertEquals(3 to 7, page.page to page.totalPages)
        // TV sort key, genres joined, first-air year; rating sort raises the vote floor to 200; no adult.
        val sent = queries.single().split("&").toSet()
        assertEquals(
            setOf("page=3", "sort_by=vote_average.desc", "with_genres=18,35", "first_air_date_year=2020",
                "vote_count.gte=200", "include_adult=false"),
            sent,
        )
    }

    @Test
    fun trendingAllFollowsTheWindow() = runBlocking {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/3/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val search = SearchHistoryRepository(
            retrofit.create(SearchApi::class.java), retrofit.create(TrendingApi::class.java), unused<RecentSearchDao>(), Defaults(),
        )
        // WEEK must route to trending/all/week, the only trending path the server answers.
        val page = (search.trendingAll(1, TimeWindow.WEEK) as SuccessResult).data
        assertEquals(listOf("Weekly"), page.results.map { it.title })
    }

    @Test
    fun serverErrorBecomesItsReason() = runBlocking {
        // The 503 from tv/top_rated comes back as an ErrorResult carrying ServerError.INSTANCE.
        assertEquals(ServerError.INSTANCE, (repository().fetchTopRatedTv(1) as ErrorResult).error)
    }
}
