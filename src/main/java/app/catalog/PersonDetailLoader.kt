/*
 * Fetches a person with combined, movie and TV credits, images and external ids, maps the response
 * through PersonMapper and stores the result in the owner's cache before returning it.
 */
package app.catalog

import app.data.ErrorResult
import app.data.SuccessResult
import app.data.UnauthorizedError
import app.data.Provider
import app.error.toError
import com.fentenex.cinema.domain.model.PersonDetail
import mapper.PersonMapper
import java.util.concurrent.CancellationException
import com.fentenex.cinema.BuildConfig

class PersonDetailLoader(private val owner: PeopleRepository, private val personId: Int) { suspend operator fun invoke(): Provider<PersonDetail> = try {
        // Without a configured API key no request is made.
        if (BuildConfig.TMDB_API_KEY.isBlank()) ErrorResult(UnauthorizedError.INSTANCE) else {
            val dto = owner.peopleApi.getDetail(personId, "combined_credits,movie_credits,tv_credits,images,external_ids")
            val detail = PersonMapper.toPersonDetail(dto)
            // The cache write runs only after mapping succeeds, so a failed request or mapping
            // leaves any earlier entry untouched. The value pairs the fetch time in epoch millis
            // with the detail.
            owner.cache.put(personId, System.currentTimeMillis() to detail)
            SuccessResult(detail)
        }
    } catch (cause: CancellationException) {
        throw cause
    } catch (cause: Throwable) {
            ErrorResult(cause.toError(), cause)
        }

}
