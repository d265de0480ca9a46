/*
 * Mirrors whether this movie, as MOVIE media type, is on the watchlist.
 */
package app.moviedetail

import com.fentenex.cinema.domain.model.MediaType

private suspend fun MovieDetailViewModel.observeWatchlist() {
    observeWatchlistUseCase(route.movieId, MediaType.MOVIE)
        .collect { _state.value = _state.value.copy(inWatchlist = it) }
}
