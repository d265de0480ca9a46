/*
 * Copies each emission of this movie's download flow into state, replacing the previous download.
 */
package app.moviedetail

import com.fentenex.cinema.domain.model.DownloadItem

private suspend fun MovieDetailViewModel.observeDownload() {
    observeDownloadUseCase(DownloadItem.movieId(route.movieId)).collect {
        _state.value = _state.value.copy(download = it)
    }
}
