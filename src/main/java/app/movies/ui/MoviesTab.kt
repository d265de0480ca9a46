package app.movies.ui

import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.MovieCategory

/** The category tabs of the movies screen; each browses one movie category. */
enum class MoviesTab(val category: MovieCategory, val labelRes: Int) {
    POPULAR(MovieCategory.POPULAR, R.string.browse_tab_popular),
    TOP_RATED(MovieCategory.TOP_RATED, R.string.browse_tab_top_rated),
    NOW_PLAYING(MovieCategory.NOW_PLAYING, R.string.browse_tab_now_playing),
    UPCOMING(MovieCategory.UPCOMING, R.string.browse_tab_upcoming),
    TRENDING(MovieCategory.TRENDING, R.string.browse_tab_trending),
}
