/*
 * Runs one upcoming page load against HomeViewModel's state. It marks loading with a
 * compare-and-set retry loop, fetches page 1 or the next page through source, then applies the
 * result. The result is filtered by ReleaseDateFilter, using onlyUnreleased as read after the
 * fetch.
 */
package app.browse

import animation.ReleaseDateFilter

internal class RefreshUpcomingLambda(private val viewModel: HomeViewModel, private val reset: Boolean) {
    suspend fun run() {
        val stateFlow = viewModel._state
        do {
            val value = stateFlow.value
        }
        while (!stateFlow.compareAndSet(value, value.copy(paged = value.paged.withLoading(reset))))
        val page = if (reset) 1 else viewModel._state.value.paged.page + 1
        val result = viewModel.source(page)
        val unreleased = viewModel._state.value.onlyUnreleased
        do {
            val value = stateFlow.value
        } while (!stateFlow.compareAndSet(value, value.copy(paged = value.paged.applyResult(result, reset, ReleaseDateFilter(viewModel, unreleased)))))
    }
}
