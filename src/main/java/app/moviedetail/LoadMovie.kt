/*
 * Fills state with the movie's detail, from cache or a fresh fetch, clearing any earlier error
 * while loading.
 */
package app.moviedetail

import app.catalog.UpcomingRepository
import app.data.ErrorResult
import app.data.Idle
import app.data.SuccessResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private suspend fun MovieDetailViewModel.loadMovie() {
    _state.update { it.copy(isLoading = true, error = null) }
    val id = route.movieId
    val repo = getMovieDetailUseCase.repository as UpcomingRepository
    val cached = repo.cache[id]
    // The entry's first value is a saved-at time in ms and its second the detail; saved at 1000
    // with TTL 500, it is reused only before 1500.
    val result = if (cached != null && (System.currentTimeMillis() - cached.first) < repo.cacheTtl) {
        SuccessResult(cached.second)
    } else {
        repo.defaults.run {
            withContext(dispatcher) { loadMovieDetail(repo, id) }
        }
    }
    when (result) {
        is SuccessResult -> {
            _state.update { it.copy(detail = result.data, isLoading = false) }
            // Runs only after the detail is stored in state.
            refreshRatingFilter()
        }
        is ErrorResult -> _state.update { it.copy(isLoading = false, error = result.error) }
        Idle -> Unit
    }
}
