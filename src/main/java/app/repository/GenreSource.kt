package app.repository

import app.data.AppResult
import com.fentenex.cinema.domain.model.Genre

/** The TV genre list, cached per content language. */
interface GenreSource {
    suspend fun fetchTvGenres(): AppResult<List<Genre>>
}
