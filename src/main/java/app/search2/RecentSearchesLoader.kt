/*
 * Forwards every list emitted by the view model's recent-search repository back into the view
 * model; load suspends while collecting.
 */
package app.search2

internal class RecentSearchesLoader(
    private val viewModel: SearchViewModel,
) {
    suspend fun load() {
        val repo = viewModel.recentSearchRepository
        repo.observeRecent().collect { rows -> viewModel.observeRecentSearches(rows) }
    }
}
