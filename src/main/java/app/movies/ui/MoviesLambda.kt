package app.movies.ui

import app.download2.BrowseFilters
import com.fentenex.cinema.domain.model.Media

// Shared lambda body: kind 0 applies the given filters, any other kind tells whether a media item may be shown
internal class MoviesLambda(
    private val kind: Int,
    private val viewModel: MoviesViewModel,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0    -> {
                val filters = p1 as BrowseFilters
                viewModel.onIntent(FiltersApplied(filters))
                Unit
            }
            else -> {
                val media = p1 as Media
                val poster = media.posterPath
                // An item passes only with a non-blank poster, and adult items pass only while
                // excludeAdult is off.
                poster != null && !poster.isBlank() &&
                        (!viewModel.excludeAdult || !media.adult)
            }
        }
    }
}
