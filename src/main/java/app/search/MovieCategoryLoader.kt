package app.search

import com.fentenex.cinema.domain.model.MovieCategory
import com.fentenex.cinema.domain.model.TimeWindow
import app.data.Defaults
import app.catalog.FetchPopularMovies
import app.catalog.LoadUpcomingPage
import app.catalog.NowPlayingCall
import app.catalog.TopRatedLoader
import app.catalog.TrendingLoader
import app.catalog.UpcomingRepository
import domain.MovieRepository
import kotlinx.coroutines.withContext

class MovieCategoryLoader(
    val repository: MovieRepository,
) {
    /**
     * The when covers every MovieCategory, so a new constant will not compile until it gets a
     * branch here. Each loader runs on the repository dispatcher.
     */
    suspend fun loadCategory(category: MovieCategory, page: Int): Any? {
        val repo = repository as UpcomingRepository
        val dispatchers = repo.dispatchers
        return when (category) {
            MovieCategory.POPULAR -> withContext((dispatchers as Defaults).dispatcher, FetchPopularMovies(null, repo, page))
            MovieCategory.TOP_RATED -> withContext((dispatchers as Defaults).dispatcher, TopRatedLoader(null, repo, page))
            MovieCategory.UPCOMING -> withContext((dispatchers as Defaults).dispatcher, LoadUpcomingPage(null, repo, page))
            MovieCategory.NOW_PLAYING -> withContext((dispatchers as Defaults).dispatcher, NowPlayingCall(null, repo, page))
            // Only the weekly window is requested on this path.
            MovieCategory.TRENDING_WEEK -> {
                val window = TimeWindow.WEEK
                withContext((dispatchers as Defaults).dispatcher, TrendingLoader(null, repo, window, page))
            }
        }
    }
}
