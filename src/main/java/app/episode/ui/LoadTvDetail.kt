/*
 * Fetches show and season detail in parallel and merges both into state; the season result alone
 * decides between success and error.
 */
package app.episode.ui

import app.data.ErrorResult
import app.data.Idle
import app.data.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.loadTvDetail(viewModel: EpisodeViewModel) {
    // Sets loading and clears any earlier error before either fetch starts.
    viewModel.state.update { it.copy(isLoading = true, error = null) }
    val showDeferred = async { viewModel.tvDetailFetch() }
    val seasonDeferred = async { viewModel.seasonDetailFetch() }
    // Both fetches already run, so awaiting the show first just waits for both before the branch.
    val showResult = showDeferred.await()
    when (val seasonResult = seasonDeferred.await()) {
        is SuccessResult -> {
            val detail = seasonResult.data
            // A failed show fetch is tolerated: show becomes null and showName keeps its earlier
            // value.
            val show = (showResult as? SuccessResult)?.data
            viewModel.state.update {
                it.copy(
                    isLoading = false,
                    season = detail,
                    show = show,
                    showName = show?.name ?: it.showName
                )
            }
        }
        is ErrorResult -> viewModel.state.update {
            it.copy(
                isLoading = false,
                error = seasonResult.error,
                show = (showResult as? SuccessResult)?.data
            )
        }
        // Idle changes nothing, so isLoading stays true.
        Idle -> Unit
    }
}
