package app.profile

import app.search.ObserveHomeUseCase
import com.fentenex.cinema.domain.model.Genre

/** TV genres, or an empty list when the result holds none. */
suspend fun fetchGenres(repository: ObserveHomeUseCase): List<Genre> =
    repository().getOrNull().orEmpty()
