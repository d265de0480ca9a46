/*
 * Implements MovieRepository by fetching movie lists, details, collections and genres on the io
 * dispatcher. A blank API key or a thrown failure is turned into an ErrorResult, while
 * cancellation is rethrown. Several endpoints are handed to separate call objects that receive
 * this repository. Movie details are read from an in-memory map keyed by id with fetch times.
 * Movie genres are kept as JSON in the preference cache table for seven days per content language.
 */
package app.catalog

import app.common.toGenre
import app.dao.PreferenceCacheDao
import app.data.DispatcherSet
import app.data.ErrorResult
import app.data.Idle
import app.data.Provider
import app.data.SuccessResult
import app.data.UnauthorizedError
import app.download.entity.PreferenceCacheEntity
import app.error.toError
import app.repository.MovieRepository
import app.common.toPagedMovieResult
import com.fentenex.cinema.data.remote.dto.MovieDto
import com.fentenex.cinema.data.remote.dto.PagedResponseDto
import com.fentenex.cinema.domain.model.CollectionDetail
import com.fentenex.cinema.domain.model.DiscoverFilters
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MovieDetail
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.TimeWindow
import app.repository.SettingsRepository
import com.google.gson.Gson
import com.fentenex.cinema.data.remote.api.DiscoverApi
import com.fentenex.cinema.data.remote.api.GenreApi
import com.fentenex.cinema.data.remote.api.MovieApi
import com.fentenex.cinema.data.remote.api.TrendingApi
import com.fentenex.cinema.data.remote.dto.GenreListDto
import com.fentenex.cinema.domain.model.Genre
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import com.fentenex.cinema.BuildConfig

class UpcomingRepository(val movieApi: MovieApi, val trendingApi: TrendingApi, val discoverApi: DiscoverApi, val genreApi: GenreApi, private val cacheDao: PreferenceCacheDao, private val settingsRepository: SettingsRepository, private val gson: Gson, val dispatchers: DispatcherSet) : MovieRepository {
    /**
     * Fifteen minutes is 900000 ms. fetchMovieDetail compares a cached entry's age against this
     * value.
     */
    val DEFAULT_CACHE_TTL_MILLIS = TimeUnit.MINUTES.toMillis(15)

    /**
     * Maps an id to its fetch time in epoch millis and the loaded object. Values are typed Any, so
     * a reader must check the type, as fetchMovieDetail does. A ConcurrentHashMap lets coroutines
     * on different io threads read and write it without extra locking.
     */
    val cache = ConcurrentHashMap<Int, Pair<Long, Any>>()
    /**
     * Calendar months are zero-based, so month index 2 prints as 03. Locale.US keeps the digits
     * ASCII whatever the device locale is.
     */
    private fun formatToday(): String { val calendar = Calendar.getInstance(); return String.format(Locale.US, "%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)) }
    /**
     * Returns true only when hideAdult, enabled and kidsMode are all false. Any one of them set
     * makes it false.
     */
    internal suspend fun isUnrestricted(): Boolean = settingsRepository.parentalFlow.first().let { !(it.hideAdult || it.enabled || it.kidsMode) }
    /**
     * A blank region becomes null, so the list endpoints get null instead of an empty string.
     */
    internal suspend fun currentRegionOrNull(): String? = settingsRepository.languageFlow.first().region.takeIf { !it.isBlank() }
    suspend fun loadGenres(): Provider<List<Genre>> {
    val languages = settingsRepository.languageFlow.first()
        // The content language is part of the key, so changing the language misses the old entry
        // and fetches again.
        val cacheKey = "genres_movie_${languages.contentLanguage}"
        // An unparseable payload yields null, so a corrupt entry counts as a miss instead of
        // throwing.
        fun PreferenceCacheEntity.toSuccessOrNull(): SuccessResult<List<Genre>>? { val parsed = runCatching { gson.fromJson(payload, GenreListDto::class.java) }.getOrNull() ?: return null; return SuccessResult(parsed.genres.map { it.toGenre() }) }
        val cache = cacheDao.get(cacheKey)
        // An entry without expiresAt never expires. An expired or corrupt entry falls through to
        // the network but stays in the local variable for the fallback below.
        if (cache != null && (cache.expiresAt == null || cache.expiresAt >= System.currentTimeMillis())) { cache.toSuccessOrNull()?.let { return it } }
        val fresh: Provider<GenreListDto> = withContext(dispatchers.io) {
            try {
                // Without a configured API key no request is made.
                if (BuildConfig.TMDB_API_KEY.isBlank()) ErrorResult(UnauthorizedError.INSTANCE) else SuccessResult(genreApi.getMovieGenres())
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                ErrorResult(cause.toError(), cause)
            }
        }
        return when (fresh) {
            is SuccessResult -> {
                // Stores the raw DTO as JSON, created now and expiring seven days later (604800000
                // ms ahead).
                cacheDao.put(PreferenceCacheEntity(cacheKey, gson.toJson(fresh.data), System.currentTimeMillis(), System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7)))
                SuccessResult(fresh.data.genres.map { it.toGenre() })
            }
            // On failure an expired cache entry is still better than nothing.
            is ErrorResult -> cache?.toSuccessOrNull() ?: fresh
            Idle -> Idle
        }
    }

    override suspend fun fetchPopularMovies(page: Int): Provider<PagedResult<Media>> =
        withContext(dispatchers.io) { app.catalog.fetchPopularMovies(this@UpcomingRepository, page) }

    override suspend fun fetchNowPlayingMovies(page: Int): Provider<PagedResult<Media>> =
        withContext(dispatchers.io) { NowPlayingCall(this@UpcomingRepository, page).load() }

    /**
     * currentRegionOrNull runs inside the lambda, so it reads the region at call time on io, and a
     * failure there also becomes an ErrorResult.
     */
    override suspend fun fetchTopRatedMovies(page: Int): Provider<PagedResult<Media>> =
        fetchMoviePage { movieApi.getTopRated(page, currentRegionOrNull()) }

    override suspend fun fetchUpcomingMovies(page: Int): Provider<PagedResult<Media>> =
        fetchMoviePage { movieApi.getUpcoming(page, currentRegionOrNull()) }

    override suspend fun fetchTrendingMovies(window: TimeWindow, page: Int): Provider<PagedResult<Media>> =
        fetchMoviePage { trendingApi.getTrendingMovies(window.apiValue, page) }

    override suspend fun discoverMovies(filters: DiscoverFilters, page: Int): Provider<PagedResult<Media>> =
        withContext(dispatchers.io) { DiscoverMoviesPageCall(filters, this@UpcomingRepository, page)() }

    /** A detail fetched less than [DEFAULT_CACHE_TTL_MILLIS] ago is answered from [cache]. */
    override suspend fun fetchMovieDetail(movieId: Int): Provider<MovieDetail> {
        // The entry is reused only if it holds a MovieDetail younger than the TTL. For example, an
        // entry 14 minutes old hits, but one exactly 15 minutes old misses because the test is
        // strictly less-than. Other object types stored under the same id are ignored.
        cache[movieId]?.let { (at, detail) ->
            if (detail is MovieDetail && System.currentTimeMillis() - at < DEFAULT_CACHE_TTL_MILLIS) return SuccessResult(detail)
        }
        return withContext(dispatchers.io) { MovieDetailCall(this@UpcomingRepository, movieId).load() }
    }

    override suspend fun fetchCollection(collectionId: Int): Provider<CollectionDetail> =
        withContext(dispatchers.io) { CollectionDetailCall(this@UpcomingRepository, collectionId).load() }

    /**
     * Movie genres go through loadGenres, so they share its database cache and its expired-entry
     * fallback.
     */
    override suspend fun fetchMovieGenres(): Provider<List<Genre>> = loadGenres()

    /**
     * A shared wrapper for the plain list endpoints. It runs call on io, maps the page and applies
     * the same key check and error handling as the loaders.
     */
    private suspend fun fetchMoviePage(call: suspend () -> PagedResponseDto<MovieDto>): Provider<PagedResult<Media>> =
        withContext(dispatchers.io) {
            try {
                // The key check comes before call(), so no request is sent when the key is blank.
                if (BuildConfig.TMDB_API_KEY.isBlank()) ErrorResult(UnauthorizedError.INSTANCE)
                else SuccessResult(call().toPagedMovieResult())
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                ErrorResult(cause.toError(), cause)
            }
        }
}
