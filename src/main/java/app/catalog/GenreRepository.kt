/*
 * Serves TV catalog data as Provider results, taking failures from any API call into ErrorResult
 * with an error kind and the throwable, while rethrowing coroutine cancellation. The TV genre list
 * is stored as JSON in the persistent preference cache, keyed by content language, and is reused
 * even after expiry when the network fails. Most list and detail fetches build a loader object
 * with this repository and invoke it on the io dispatcher. Show and season details are first
 * looked up in in-memory maps holding the fetch time with each value.
 */
package app.catalog

import app.dao.PreferenceCacheDao
import app.data.DispatcherSet
import app.data.ErrorResult
import app.data.Idle
import app.data.Provider
import app.data.SuccessResult
import app.data.UnauthorizedError
import app.download.entity.PreferenceCacheEntity
import app.repository.TvRepository
import app.common.toGenre
import app.common.toPagedTvResult
import app.error.toError
import com.fentenex.cinema.BuildConfig
import com.fentenex.cinema.domain.model.DiscoverFilters
import com.fentenex.cinema.domain.model.EpisodeDetail
import com.fentenex.cinema.domain.model.SortOption
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.SeasonDetail
import com.fentenex.cinema.domain.model.TimeWindow
import com.fentenex.cinema.domain.model.TvDetail
import app.repository.SettingsRepository
import com.google.gson.Gson
import com.fentenex.cinema.data.remote.api.DiscoverApi
import com.fentenex.cinema.data.remote.api.GenreApi
import com.fentenex.cinema.data.remote.api.TrendingApi
import com.fentenex.cinema.data.remote.api.TvApi
import com.fentenex.cinema.data.remote.dto.GenreListDto
import com.fentenex.cinema.domain.model.Genre
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import app.error.toError as toErrorKind

/**
 * tvApi, trendingApi, genreApi and settingsRepository are public vals, so the loader objects that
 * receive this repository can reach them; the other dependencies stay private.
 */
class GenreRepository(
    val tvApi: TvApi,
    val trendingApi: TrendingApi,
    private val discoverApi: DiscoverApi,
    val genreApi: GenreApi,
    private val cacheDao: PreferenceCacheDao,
    val settingsRepository: SettingsRepository,
    private val gson: Gson,
    private val dispatchers: DispatcherSet
) : TvRepository {

    private val genreCache = ConcurrentHashMap<String, Any>()
    private val pendingRequests = ConcurrentHashMap<String, Any>()

    /**
     * Fifteen minutes is 900,000 ms; only fetchTvDetail and fetchSeasonDetail use it, while the
     * genre cache uses its own seven-day expiry.
     */
    private val cacheTtlMillis = TimeUnit.MINUTES.toMillis(15)

    // Adult content is only allowed when no parental restriction is active.
    private suspend fun isAdultContentAllowed(): Boolean {
        // first() suspends until the settings flow emits, then takes that single current value.
        val settings = settingsRepository.parentalSettings.first()
        // Any one flag being true is enough to forbid adult content, e.g. kidsMode true with the
        // other two false yields false.
        return !(settings.hideAdult || settings.enabled || settings.kidsMode)
    }

    override suspend fun fetchTvGenres(): Provider<List<Genre>> {
        val settings = settingsRepository.language.first()
        // The key includes the content language, so after a language switch the cached genres of
        // the old language are not returned.
        val cacheKey = "genres_tv_${settings.contentLanguage}"
        val cached = cacheDao.get(cacheKey)

        // A null expiresAt counts as never expiring, and an entry whose expiresAt equals the
        // current time still counts as fresh.
        if (cached != null && (cached.expiresAt == null || cached.expiresAt >= System.currentTimeMillis())) {
            // A payload that fails to parse becomes null instead of throwing, so control falls
            // through to the network fetch.
            val genreList = runCatching { gson.fromJson(cached.payload, GenreListDto::class.java) }.getOrNull()
            if (genreList != null) {
                return SuccessResult(genreList.genres.map { dto -> dto.toGenre() })
            }
        }

        // Cancellation is rethrown so a cancelled caller is not turned into an ErrorResult; every
        // other throwable is wrapped with its error kind.
        val result: Provider<GenreListDto> = withContext(dispatchers.io) {
            try {
                SuccessResult(genreApi.getTvGenres())
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                ErrorResult(ex.toErrorKind(), ex)
            }
        }
        return when (result) {
            is SuccessResult -> {
                // The raw DTO is stored as JSON with an expiry seven days (604,800,000 ms) after
                // the write.
                cacheDao.put(
                    PreferenceCacheEntity(
                        key = cacheKey,
                        payload = gson.toJson(result.data),
                        updatedAt = System.currentTimeMillis(),
                        expiresAt = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7)
                    )
                )
                SuccessResult(result.data.genres.map { dto -> dto.toGenre() })
            }
            is ErrorResult -> {
                // Fall back to the cached payload, even if it has expired.
                if (cached != null) {
                    // If the stale payload also fails to parse, the original network ErrorResult
                    // is returned.
                    val genreList = runCatching { gson.fromJson(cached.payload, GenreListDto::class.java) }.getOrNull()
                    if (genreList != null) {
                        return SuccessResult(genreList.genres.map { dto -> dto.toGenre() })
                    }
                }
                result
            }
            // Idle from the fetch is passed through unchanged and nothing is cached.
            Idle -> Idle
        }
    }

    /** Show details by id, each with the time it was fetched. */
    val cache = ConcurrentHashMap<Int, Pair<Long, TvDetail>>()

    /** Season details by "tvId_season", each with the time it was fetched. */
    val seasonCache = ConcurrentHashMap<String, Pair<Long, SeasonDetail>>()

    /**
     * A fresh loader object is built on each call and invoked on the io dispatcher; the same
     * pattern is used for top-rated, on-the-air, trending, show, season and episode fetches.
     */
    override suspend fun fetchPopularTv(page: Int): Provider<PagedResult<Media>> =
        withContext(dispatchers.io) { FetchPopularTv(this@GenreRepository, page)() }

    override suspend fun fetchTopRatedTv(page: Int): Provider<PagedResult<Media>> =
        withContext(dispatchers.io) { FetchTopRatedTv(this@GenreRepository, page)() }

    override suspend fun fetchOnTheAirTv(page: Int): Provider<PagedResult<Media>> =
        withContext(dispatchers.io) { OnTheAirLoader(this@GenreRepository, page)() }

    override suspend fun fetchAiringTodayTv(page: Int): Provider<PagedResult<Media>> = withContext(dispatchers.io) {
        try {
            // A blank API key short-circuits before any request, giving an ErrorResult with no
            // throwable attached.
            if (BuildConfig.TMDB_API_KEY.isBlank()) ErrorResult(UnauthorizedError.INSTANCE)
            else SuccessResult(tvApi.getAiringToday(page).toPagedTvResult())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorResult(e.toError(), e)
        }
    }

    /** One page of discover/tv; the vote floor is raised to 200 when sorting by rating, as for movies. */
    override suspend fun discoverTvShows(filters: DiscoverFilters, page: Int): Provider<PagedResult<Media>> = withContext(dispatchers.io) {
        try {
            if (BuildConfig.TMDB_API_KEY.isBlank()) return@withContext ErrorResult(UnauthorizedError.INSTANCE)
            // Empty genre ids become null instead of an empty string; a minRating of 0 or null
            // becomes null. With RATING sort a minVotes of 50 is raised to 200 and 500 stays 500;
            // with other sorts only positive values are sent. includeAdult is true only when the
            // filter asks for it and parental settings allow it, and the settings are read only
            // when the filter asks.
            val response = discoverApi.discoverTv(
                page = page,
                sortBy = filters.sort.tvValue,
                genres = filters.genreIds.takeIf { it.isNotEmpty() }?.joinToString(","),
                year = filters.year,
                voteAverageGte = filters.minRating?.takeIf { it > 0f },
                voteCountGte = if (filters.sort == SortOption.RATING) filters.minVotes.coerceAtLeast(200) else filters.minVotes.takeIf { it > 0 },
                language = filters.language,
                includeAdult = filters.includeAdult && isAdultContentAllowed(),
            )
            SuccessResult(response.toPagedTvResult())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorResult(e.toError(), e)
        }
    }

    override suspend fun fetchTrendingTv(window: TimeWindow, page: Int): Provider<PagedResult<Media>> =
        withContext(dispatchers.io) { FetchTrendingTv(this@GenreRepository, window, page)() }

    /** A detail fetched less than [cacheTtlMillis] ago is answered from [cache]. */
    override suspend fun fetchTvDetail(tvId: Int): Provider<TvDetail> {
        // The age check is strict: a detail fetched at time t is served from memory until just
        // before t plus 15 minutes, and at exactly that point the loader runs again.
        cache[tvId]?.let { (at, detail) -> if (System.currentTimeMillis() - at < cacheTtlMillis) return SuccessResult(detail) }
        return withContext(dispatchers.io) { TvDetailLoader(this@GenreRepository, tvId)() }
    }

    /** A season fetched less than [cacheTtlMillis] ago is answered from [seasonCache]. */
    override suspend fun fetchSeasonDetail(tvId: Int, seasonNumber: Int): Provider<SeasonDetail> {
        val key = "${tvId}_$seasonNumber"
        seasonCache[key]?.let { (at, season) -> if (System.currentTimeMillis() - at < cacheTtlMillis) return SuccessResult(season) }
        // The same "tvId_season" key is handed to the loader.
        return withContext(dispatchers.io) { FetchSeasonDetail(this@GenreRepository, tvId, seasonNumber, key)() }
    }

    /**
     * Episodes have no in-memory cache, so every call goes through the loader.
     */
    override suspend fun fetchEpisodeDetail(tvId: Int, seasonNumber: Int, episodeNumber: Int): Provider<EpisodeDetail> =
        withContext(dispatchers.io) { EpisodeDetailLoader(this@GenreRepository, tvId, seasonNumber, episodeNumber)() }
}
