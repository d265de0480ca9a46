/*
 * Returns a person's details, answering from the repository's in-memory cache while the stored
 * entry is fresh, and otherwise running a fetch on the repository's dispatcher.
 */
package app.search

import app.data.Defaults
import app.data.SuccessResult
import app.catalog.PeopleRepository
import data.PersonDetailFetch
import domain.PersonRepository
import kotlinx.coroutines.withContext

class PersonDetailLoader(
    val repository: PersonRepository,
) {
    suspend fun getPerson(personId: Int): Any? {
        val repo = repository as PeopleRepository
        // Serve the cached entry while it is younger than the expiry window
        repo.cache[personId]?.let { (time, value) ->
            if (System.currentTimeMillis() - time < repo.cacheExpiryMillis) return SuccessResult(value)
        }
        // On a miss or a stale entry, the PersonDetailFetch object itself serves as the
        // withContext block.
        return withContext((repo.dispatchers as Defaults).dispatcher, PersonDetailFetch(null, repo, personId))
    }
}
