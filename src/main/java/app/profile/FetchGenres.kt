package app.profile

import app.catalog.GenreRepository
import app.search.ObserveHomeUseCase
import com.fentenex.cinema.domain.model.Genre

/** TV genres, or an empty list when the result holds none. */
suspend fun fetchGenres(repository: ObserveHomeUseCase): List<Genre> =
    (repository.repository as GenreRepository).fetchTvGenres().getOrNull().orEmpty()
