package app.catalog

import app.common.toSeasonDetail
import app.data.Provider
import app.data.UnauthorizedError
import app.error.toError as toAppError
import com.fentenex.cinema.BuildConfig
import com.fentenex.cinema.domain.model.SeasonDetail
import java.util.concurrent.CancellationException

/**
 * Fetches the details of one season and stores them, with the fetch time,
 * in the season cache under [cacheKey].
 *
 * Errors are returned as [Provider.Error]; cancellation is rethrown.
 */
internal class FetchSeasonDetail(private val apis: GenreRepository, private val tvId: Int, private val seasonNumber: Int, private val cacheKey: String) {
    suspend operator fun invoke(): Provider<SeasonDetail> {
        return try {
            if (BuildConfig.TMDB_API_KEY.isBlank()) {
                Provider.Error(UnauthorizedError.INSTANCE)
            } else {
                // Credits, videos and images come back in the same response instead of needing
                // separate requests.
                val resp = apis.tvApi.getSeason(
                    tvId = tvId,
                    seasonNumber = seasonNumber,
                    append = "credits,videos,images",
                )
                val dto = resp.toSeasonDetail(tvId)
                // Only a successful mapping is cached, so a failure leaves any earlier entry under
                // the key untouched. The stamp is wall-clock time, so a clock change shifts the
                // entry's apparent age.
                apis.seasonCache[cacheKey] = System.currentTimeMillis() to dto
                Provider.Success(dto)
            }
        } catch (e: CancellationException) {
            // Rethrown so the calling coroutine cancels instead of receiving an error result.
            throw e
        } catch (e: Throwable) {
            Provider.Error(e.toAppError(), e)
        }
    }
}
