/*
 * Fetches the TV genre list and returns the GenreListDto unmapped and uncached. A blank API key
 * gives an unauthorized error, and any failure other than cancellation becomes an ErrorResult.
 */
package app.catalog

import app.data.ErrorResult
import app.data.SuccessResult
import app.data.UnauthorizedError
import app.data.Provider
import app.error.toError
import com.fentenex.cinema.data.remote.dto.GenreListDto
import java.util.concurrent.CancellationException
import com.fentenex.cinema.BuildConfig

class TvGenresLoader(private val owner: GenreRepository) { suspend operator fun invoke(): Provider<GenreListDto> = try {
        // Without a configured API key no request is made.
        if (BuildConfig.TMDB_API_KEY.isBlank()) ErrorResult(UnauthorizedError.INSTANCE) else SuccessResult(owner.genreApi.getTvGenres())
    } catch (cause: CancellationException) {
        throw cause
    } catch (cause: Throwable) {
            ErrorResult(cause.toError(), cause)
        }

}
