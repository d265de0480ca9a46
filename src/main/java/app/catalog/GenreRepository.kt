package app.catalog

import app.dao.PreferenceCacheDao
import app.data.DispatcherSet
import app.data.ErrorResult
import app.data.Idle
import app.data.Provider
import app.data.SuccessResult
import app.download.entity.PreferenceCacheEntity
import app.repository.GenreSource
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

class GenreRepository(
    private val tvApi: TvApi,
    private val trendingApi: TrendingApi,
    private val discoverApi: DiscoverApi,
    private val genreApi: GenreApi,
    private val cacheDao: PreferenceCacheDao,
    private val settingsRepository: SettingsRepository,
    private val gson: Gson,
    private val dispatchers: DispatcherSet
) : GenreSource {

    private val genreCache = ConcurrentHashMap<String, Any>()
    private val pendingRequests = ConcurrentHashMap<String, Any>()

    /**
     * Fifteen minutes, which is 900,000 ms.
     */
    private val cacheTtlMillis = TimeUnit.MINUTES.toMillis(15)

    // Adult content is only allowed when no parental restriction is active.
    private suspend fun isAdultContentAllowed(): Boolean {
        val settings = settingsRepository.parentalSettings.first()
        // Any one of the three parental flags set is enough to block adult content.
        return !(settings.hideAdult || settings.enabled || settings.kidsMode)
    }

    override suspend fun fetchTvGenres(): Provider<List<Genre>> {
        val settings = settingsRepository.languageSettings.first()
        // The key includes the content language, so each language keeps its own cached genre list.
        val cacheKey = "genres_tv_${settings.contentLanguage}"
        val cached = cacheDao.getPreference(cacheKey)

        // A cached entry is used only while unexpired; a null expiry never goes stale. Unparseable
        // payloads fall through to the network.
        if (cached != null && (cached.expiresAt == null || cached.expiresAt >= System.currentTimeMillis())) {
            val genreList = runCatching { gson.fromJson(cached.payload, GenreListDto::class.java) }.getOrNull()
            if (genreList != null) {
                return SuccessResult(genreList.genres.map { dto -> dto.toGenre() })
            }
        }

        // Network call runs on the IO dispatcher. Any failure becomes an ErrorResult so the
        // stale-cache fallback below can run.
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
                // Fresh data is stored for seven days, for example a write at time T expires at T
                // plus 604,800,000 ms.
                cacheDao.putPreference(
                    PreferenceCacheEntity(
                        cacheKey = cacheKey,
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
                    // The expired payload is parsed again here; if that also fails, the network
                    // error is returned.
                    val genreList = runCatching { gson.fromJson(cached.payload, GenreListDto::class.java) }.getOrNull()
                    if (genreList != null) {
                        return SuccessResult(genreList.genres.map { dto -> dto.toGenre() })
                    }
                }
                result
            }
            Idle -> Idle
        }
    }
}
