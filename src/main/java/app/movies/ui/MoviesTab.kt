package app.movies.ui

import com.fentenex.cinema.domain.model.MovieCategory

/** The category tabs of the movies screen; each browses one movie category. */
enum class MoviesTab(val category: MovieCategory) {
    POPULAR(MovieCategory.POPULAR),
    TOP_RATED(MovieCategory.TOP_RATED),
    NOW_PLAYING(MovieCategory.NOW_PLAYING),
    UPCOMING(MovieCategory.UPCOMING),
    TRENDING(MovieCategory.TRENDING),
}
