/*
 * Copies each watch-progress emission for this movie into state, which drives canResume.
 */
package app.moviedetail

import com.fentenex.cinema.domain.model.WatchProgress

private suspend fun MovieDetailViewModel.observeProgress() {
    observeProgressUseCase(WatchProgress.movieKey(route.movieId)).collect {
        _state.value = _state.value.copy(progress = it)
    }
}
