package app.catalog

import app.data.DispatcherSet
import app.domain.PeopleProvider
import com.fentenex.cinema.data.remote.api.PeopleApi
import com.fentenex.cinema.domain.model.PersonDetail
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

internal class PeopleRepository(
    private val peopleApi: PeopleApi,
    private val dispatchers: DispatcherSet,
) : PeopleProvider {

    /**
     * Keyed by person id; each value pairs the time the entry was stored, in epoch millis, with
     * the detail.
     */
    private val cache = ConcurrentHashMap<Int, Pair<Long, PersonDetail>>()
    /**
     * 30 minutes, i.e. 1,800,000 ms.
     */
    private val cacheExpiryMillis = TimeUnit.MINUTES.toMillis(30)
}
