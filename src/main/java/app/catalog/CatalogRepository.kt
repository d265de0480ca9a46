/*
 * Loads language, primary-translation and country lists from the configuration API on the IO
 * dispatcher and keeps each successful list in memory for the life of the instance. Each getter
 * returns its cached list at once when present; otherwise it checks that an API key is configured,
 * calls the API, and wraps the outcome in SuccessResult or an ErrorResult built from the mapped
 * exception. Only successes are stored, so an error is never cached and a later call tries again.
 */
package app.catalog

import app.account.AccountRepository
import app.data.DispatcherSet
import app.data.ErrorResult
import app.data.Provider
import app.data.SuccessResult
import app.data.UnauthorizedError
import app.error.toError as mapToAppError
import com.fentenex.cinema.BuildConfig
import com.fentenex.cinema.data.remote.api.ConfigurationApi
import com.fentenex.cinema.data.remote.dto.LanguageDto
import com.fentenex.cinema.domain.model.RegionOption
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

class CatalogRepository(
    private val api: ConfigurationApi,
    private val dispatchers: DispatcherSet,
) : AccountRepository {

    /**
     * Each cache stays null until its getter first succeeds and is written after withContext
     * returns, on the caller's context.
     */
    private var cachedTranslations: List<String>? = null
    private var cachedCountries: List<RegionOption>? = null
    private var cachedLanguages: List<LanguageDto>? = null

    override suspend fun getLanguages(): Provider<List<LanguageDto>> {
        cachedLanguages?.let { return SuccessResult(it) }

        return withContext(dispatchers.io) {
            try {
                // A blank key returns UnauthorizedError without any network call, and because it
                // is an ErrorResult the cache stays empty.
                if (BuildConfig.TMDB_API_KEY.isBlank()) {
                    return@withContext ErrorResult(UnauthorizedError.INSTANCE)
                }
                SuccessResult(api.getLanguages())
            } catch (cancellation: CancellationException) {
                // Rethrown so coroutine cancellation propagates instead of being reported as an
                // ErrorResult.
                throw cancellation
            } catch (error: Throwable) {
                // The original throwable is kept next to the mapped app error so callers can still
                // inspect the cause.
                ErrorResult(error.mapToAppError(), error)
            }
        }.also { provider ->
            if (provider is SuccessResult) {
                cachedLanguages = provider.data
            }
        }
    }

    override suspend fun getTranslations(): Provider<List<String>> {
        cachedTranslations?.let { return SuccessResult(it) }

        return withContext(dispatchers.io) {
            try {
                if (BuildConfig.TMDB_API_KEY.isBlank()) {
                    return@withContext ErrorResult(UnauthorizedError.INSTANCE)
                }
                // Sorted in natural string order before caching, so cached and fresh calls return
                // the same order.
                val response = api.getPrimaryTranslations().sorted()
                SuccessResult(response)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Throwable) {
                ErrorResult(error.mapToAppError(), error)
            }
        }.also { provider ->
            if (provider is SuccessResult) {
                cachedTranslations = provider.data
            }
        }
    }

    override suspend fun getCountries(): Provider<List<RegionOption>> {
        cachedCountries?.let { return SuccessResult(it) }

        return withContext(dispatchers.io) {
            try {
                if (BuildConfig.TMDB_API_KEY.isBlank()) {
                    return@withContext ErrorResult(UnauthorizedError.INSTANCE)
                }
                // Only countries with both a code and an English name are offered
                val response = api.getCountries().filter { country ->
                    !country.iso.isNullOrBlank() && !country.englishName.isNullOrBlank()
                }.map { country ->
                    RegionOption(code = country.iso.orEmpty(), name = country.englishName.orEmpty())
                }.sortedBy { it.name }
                // The list is already filtered, mapped and sorted by English name, for example
                // names Peru and Chad come back as Chad, Peru; orEmpty never yields a blank value
                // here.
                SuccessResult(response)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Throwable) {
                ErrorResult(error.mapToAppError(), error)
            }
        }.also { provider ->
            if (provider is SuccessResult) {
                cachedCountries = provider.data
            }
        }
    }
}
