package app.search

import com.fentenex.cinema.domain.model.MovieCategory
import com.fentenex.cinema.domain.model.TimeWindow
import app.data.AppResult
import app.repository.MovieRepository
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult

class MovieCategoryLoader(
    val repository: MovieRepository,
) {
    /**
     * The when covers every MovieCategory, so a new constant will not compile until it gets a
     * branch here. The repository picks the dispatcher.
     */
    suspend fun loadCategory(category: MovieCategory, page: Int): AppResult<PagedResult<Media>> {
        return when (category) {
            MovieCategory.POPULAR -> repository.fetchPopularMovies(page)
            MovieCategory.TOP_RATED -> repository.fetchTopRatedMovies(page)
            MovieCategory.UPCOMING -> repository.fetchUpcomingMovies(page)
            MovieCategory.NOW_PLAYING -> repository.fetchNowPlayingMovies(page)
            // Only the weekly window is requested on this path.
            MovieCategory.TRENDING -> {
                val window = TimeWindow.WEEK
                repository.fetchTrendingMovies(window, page)
            }
        }
    }
}
