/*
 * Loads one page of TV shows on the air and maps it to a paged Media result. A blank API key gives
 * an unauthorized error without a request, and any thrown failure other than cancellation is
 * wrapped in an ErrorResult.
 */
package app.catalog

import app.common.toPagedTvResult
import app.data.ErrorResult
import app.data.SuccessResult
import app.data.UnauthorizedError
import app.data.Provider
import app.error.toError
import com.fentenex.cinema.domain.model.PagedResult
import java.util.concurrent.CancellationException
import com.fentenex.cinema.BuildConfig
import com.fentenex.cinema.domain.model.Media

class OnTheAirLoader(private val owner: GenreRepository, private val page: Int) { suspend operator fun invoke(): Provider<PagedResult<Media>> = try {
        // Without a configured API key no request is made.
        if (BuildConfig.TMDB_API_KEY.isBlank()) ErrorResult(UnauthorizedError.INSTANCE) else SuccessResult(owner.tvApi.getOnTheAir(page).toPagedTvResult())
    } catch (cause: CancellationException) {
        throw cause
    } catch (cause: Throwable) {
            ErrorResult(cause.toError(), cause)
        }

}
