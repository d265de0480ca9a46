/*
 * Suspending task that copies every appearance emission into the popular view model's state,
 * setting the title and rating display flags.
 */
package app.browse

import app.search.DownloadsFlowProvider
import kotlinx.coroutines.flow.update

internal class PopularAppearanceCollector(
    private val source: DownloadsFlowProvider,
    private val viewModel: PopularViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        source.getDownloadsFlow().collect { appearance ->
            viewModel._popularState.update {
                // Only these two flags change; copy leaves every other field as it was.
                it.copy(showTitles = appearance.tmdbTitlesForced, showRatings = appearance.ratingBadgesEnabled)
            }
        }
    }
}
