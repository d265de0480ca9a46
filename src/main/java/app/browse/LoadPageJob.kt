/*
 * Loads one page of trending results for owner. It flags paged as loading and fetches from the
 * all, movies or TV source chosen by scope, with window passed to the movie and TV sources. It
 * then merges the result into owner.state.
 */
package app.browse

import kotlinx.coroutines.flow.update

private class LoadPageJob(
    private val owner: TrendingViewModel,
    private val append: Boolean,
) {
    suspend fun run() {
        owner.state.update { it.copy(paged = it.paged.withLoading(append)) }
        val s = owner.state.value
        // When append is true the fetch restarts at page 1; otherwise it takes the page after the
        // stored one, e.g. 2 gives 3.
        val nextPage = if (append) 1 else s.paged.page + 1
        val result = when (s.scope) {
            TrendingFilter.ALL -> owner.getTrendingAll.fetch(nextPage)
            TrendingFilter.MOVIES -> owner.getTrendingMovies.fetch(s.window, nextPage)
            TrendingFilter.TV -> owner.getTrendingTv.fetch(s.window, nextPage)
        }
        owner.state.update { it.copy(paged = it.paged.applyResult(result, append, ResumeDownloadUseCase(owner, 1))) }
    }
}
