package app.profile

import app.search.GetMovieGenres
import com.fentenex.cinema.domain.model.Genre

/** Movie genres, or an empty list when the result holds none. */
suspend fun fetchRecentlyWatched(repository: GetMovieGenres): List<Genre> =
    repository().getOrNull().orEmpty()
