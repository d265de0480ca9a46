/*
 * Suspending task that copies every appearance emission into the category view model's state,
 * setting the title and rating display flags.
 */
package app.browse

import app.search.DownloadsFlowProvider
import kotlinx.coroutines.flow.update

internal class CategoryAppearanceCollector(
    private val source: DownloadsFlowProvider,
    private val viewModel: CategoryViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        source.getDownloadsFlow().collect { appearance ->
            viewModel._categoryState.update {
                // Only these two flags change; copy leaves every other field as it was.
                it.copy(showTitles = appearance.tmdbTitlesForced, showRatings = appearance.ratingBadgesEnabled)
            }
        }
    }
}
