/*
 * Fetches one TV episode with its credits, videos and images appended and maps it to an
 * EpisodeDetail under the given show id. A blank API key gives an unauthorized error, and any
 * other thrown failure becomes an ErrorResult.
 */
package app.catalog

import app.common.toEpisodeDetail
import app.data.ErrorResult
import app.data.SuccessResult
import app.data.UnauthorizedError
import app.data.Provider
import app.error.toError
import com.fentenex.cinema.domain.model.EpisodeDetail
import java.util.concurrent.CancellationException
import com.fentenex.cinema.BuildConfig

class EpisodeDetailLoader(private val owner: GenreRepository, private val tvId: Int, private val seasonNumber: Int, private val episodeNumber: Int) { suspend operator fun invoke(): Provider<EpisodeDetail> = try {
        // Without a configured API key no request is made.
        if (BuildConfig.TMDB_API_KEY.isBlank()) ErrorResult(UnauthorizedError.INSTANCE) else {
            val dto = owner.tvApi.getEpisode(tvId, seasonNumber, episodeNumber, "credits,videos,images")
            SuccessResult(dto.toEpisodeDetail(tvId))
        }
    } catch (cause: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being reported as a load
        // error.
        throw cause
    } catch (cause: Throwable) {
            ErrorResult(cause.toError(), cause)
        }

}
