/*
 * Marks the detail state as loading, starts three loaders concurrently in the given scope, then
 * writes their combined results back. Every state write uses a compare-and-set retry loop, so a
 * concurrent update between read and write causes a retry instead of being overwritten.
 */
package app.episodedetail

import app.data.ErrorResult
import app.data.Idle
import app.data.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the parent show, the season's episode list and the episode detail in
 * parallel and publishes the results to the UI state.
 */
internal suspend fun EpisodeDetailViewModel.loadShowDetails(scope: CoroutineScope) {
    val detailState = uiState
    while (true) {
        val oldValue = detailState.value
        // Also clears any error left by an earlier load.
        if (detailState.compareAndSet(oldValue, oldValue.copy(isLoading = true, error = null))) break
    }

    val showDeferred = scope.async { loadShowDetail() }
    val siblingsDeferred = scope.async { loadSiblingEpisodes() }
    val episodeDeferred = scope.async { loadEpisodeDetail() }

    // All three loaders were started before the first await, so they overlap; the awaits only fix
    // the order in which results are collected.
    val show = showDeferred.await()
    val season = siblingsDeferred.await()
    val result = episodeDeferred.await()

    when (result) {
        is SuccessResult -> {
            val data = result.data
            while (true) {
                val old = detailState.value
                // A null show keeps the previously known showName.
                val resolvedShowName = show?.name ?: old.showName
                // A null season yields an empty sibling list rather than keeping the old one.
                val siblings = season?.episodes ?: emptyList()

                val newState = old.copy(
                    showName = resolvedShowName,
                    show = show,
                    detail = data,
                    siblings = siblings,
                    isLoading = false
                )
                if (detailState.compareAndSet(old, newState)) break
            }
        }
        is ErrorResult -> {
            // On failure, the show and siblings are still published, but the previous detail value
            // is kept.
            while (true) {
                val old = detailState.value
                val siblings = season?.episodes ?: emptyList()
                val newState = old.copy(
                    show = show,
                    siblings = siblings,
                    isLoading = false,
                    error = result.error
                )
                if (detailState.compareAndSet(old, newState)) break
            }
        }
        // Idle changes nothing, so isLoading stays true from the start of this call.
        Idle -> Unit
    }
}
