package app.search

import app.data.Defaults
import app.catalog.DiscoverTvPageCall
import app.catalog.UpcomingRepository
import domain.MovieRepository
import kotlinx.coroutines.withContext

class PopularMoviesLoader(
    val repository: MovieRepository,
) {
    suspend fun loadPopular(page: Int): Any? {
        val repo = repository as UpcomingRepository
        // Only page varies between calls; the other arguments, including the popularity.desc sort,
        // stay fixed.
        return withContext(
            (repo.dispatchers as Defaults).dispatcher,
            DiscoverTvPageCall(null, repo, 1, "popularity.desc", page),
        )
    }
}
