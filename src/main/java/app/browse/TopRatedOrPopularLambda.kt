/*
 * Wraps a GenreBrowseViewModel as an untyped callback whose role is fixed by variant.
 */
package app.browse

import app.download2.BrowseFilters
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType

internal class TopRatedOrPopularLambda(
    private val viewModel: GenreBrowseViewModel,
    private val variant: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Variant 0 sends FiltersApplied and variant 1 sends PopularSetMediaType, each returning
        // Unit. Any other value returns a Boolean keep-test for a Media. The argument must match
        // the variant's expected type, or the cast throws.
        when (variant) {
            0 -> {
                val filters = p1 as BrowseFilters
                viewModel.onAction(FiltersApplied(filters))
                return Unit
            }

            1 -> {
                val type = p1 as MediaType
                viewModel.onAction(PopularSetMediaType(type))
                return Unit
            }

            else -> {
                val media = p1 as Media
                val posterPath = media.posterPath
                return posterPath != null && !posterPath.isBlank() && (!viewModel.hideAdultContent || !media.adult)
            }
        }
    }
}
