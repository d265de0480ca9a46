package app.search

import data.DiscoverPageBlock
import app.catalog.GenreRepository
import app.data.Defaults
import repository.GenreRepositoryHolder
import com.fentenex.cinema.domain.model.DiscoverFilters
import kotlinx.coroutines.withContext

class MediaDiscoverPager(val repository: GenreRepositoryHolder) {
    suspend fun discoverMediaPage(filters: DiscoverFilters, page: Int): Any? {
        val genreRepository = repository as GenreRepository
        // The dispatcher is taken from the genre repository's Defaults; any other dispatchers type
        // fails the cast.
        return withContext((genreRepository.dispatchers as Defaults).dispatcher, DiscoverPageBlock(null, genreRepository, page, filters))
    }
}
