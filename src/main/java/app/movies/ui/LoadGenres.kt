package app.movies.ui

import app.search.getOrNull
import kotlinx.coroutines.flow.update

// Coroutine body launched from MoviesViewModel's init block to load the genre list
internal class LoadGenres(private val viewModel: MoviesViewModel) {
    suspend operator fun invoke() {
        val genres = viewModel.getMovieGenres().getOrNull()
        // When getOrNull() yields null, the current genre list, initially empty, is kept unchanged.
        if (genres != null) {
            viewModel.state.update { it.copy(genres = genres) }
        }
    }
}
