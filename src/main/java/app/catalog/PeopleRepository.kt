/*
 * Serves person details from an in-memory cache for up to 30 minutes, and otherwise runs
 * PersonDetailLoader on the io dispatcher.
 */
package app.catalog

import app.data.DispatcherSet
import app.data.Provider
import app.data.SuccessResult
import kotlinx.coroutines.withContext
import app.domain.PeopleProvider
import com.fentenex.cinema.data.remote.api.PeopleApi
import com.fentenex.cinema.domain.model.PersonDetail
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class PeopleRepository(
    val peopleApi: PeopleApi,
    private val dispatchers: DispatcherSet,
) : PeopleProvider {

    /**
     * Keyed by person id; each value pairs a System.currentTimeMillis stamp with the detail.
     */
    val cache = ConcurrentHashMap<Int, Pair<Long, PersonDetail>>()
    private val cacheExpiryMillis = TimeUnit.MINUTES.toMillis(30)

    /** A detail fetched less than [cacheExpiryMillis] ago is answered from [cache]. */
    override suspend fun fetchPersonDetail(personId: Int): Provider<PersonDetail> {
        // Example: an entry stamped at 1,000,000 ms is served until 2,799,999 ms, since 30 minutes
        // is 1,800,000 ms; stale entries are not removed here.
        cache[personId]?.let { (at, detail) -> if (System.currentTimeMillis() - at < cacheExpiryMillis) return SuccessResult(detail) }
        return withContext(dispatchers.io) { PersonDetailLoader(this@PeopleRepository, personId)() }
    }
}
