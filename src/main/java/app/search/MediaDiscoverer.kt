package app.search

import data.DiscoverMediaBlock
import app.catalog.UpcomingRepository
import app.data.Defaults
import repository.UpcomingRepositoryHolder
import com.fentenex.cinema.domain.model.DiscoverFilters
import kotlinx.coroutines.withContext

class MediaDiscoverer(val repository: UpcomingRepositoryHolder) {
    suspend fun discoverMedia(filters: DiscoverFilters, page: Int): Any? {
        val upcomingRepository = repository as UpcomingRepository
        // The work runs on the dispatcher taken from the repository's Defaults, which must be that
        // type or the cast throws.
        return withContext((upcomingRepository.dispatchers as Defaults).dispatcher, DiscoverMediaBlock(null, filters, upcomingRepository, page))
    }
}
