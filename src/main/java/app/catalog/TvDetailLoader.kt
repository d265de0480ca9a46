/*
 * Loads a TV show's detail with many appended sections and maps it for the user's region. It then
 * caches the detail under the show id, paired with the fetch time. The language settings are read
 * once from the settings flow before the request is made.
 */
package app.catalog

import app.common.toTvDetail
import app.data.ErrorResult
import app.data.SuccessResult
import app.data.UnauthorizedError
import app.data.Provider
import app.error.toError
import com.fentenex.cinema.domain.model.TvDetail
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import com.fentenex.cinema.BuildConfig

class TvDetailLoader(private val owner: GenreRepository, private val tvId: Int) { suspend operator fun invoke(): Provider<TvDetail> = try {
        // Without a configured API key no request is made.
        if (BuildConfig.TMDB_API_KEY.isBlank()) ErrorResult(UnauthorizedError.INSTANCE) else {
            val languageSettings = owner.settingsRepository.languageFlow.first()
            // A blank region setting falls back to "US", so toTvDetail never receives an empty
            // region.
            val region = languageSettings.region.ifBlank { "US" }
            val dto = owner.tvApi.getDetail(
                tvId,
                "credits,aggregate_credits,videos,similar,recommendations,images,content_ratings,keywords,external_ids",
                "en,null",
            )
            val detail = dto.toTvDetail(region)
            // The cache is written only after both the request and the mapping succeed, so a
            // failure keeps any earlier entry.
            owner.cache.put(tvId, System.currentTimeMillis() to detail)
            SuccessResult(detail)
        }
    } catch (cause: CancellationException) {
        throw cause
    } catch (cause: Throwable) {
            ErrorResult(cause.toError(), cause)
        }

}
