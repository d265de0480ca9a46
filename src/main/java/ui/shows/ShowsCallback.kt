package ui.shows

import app.download2.BrowseFilters
import com.fentenex.cinema.domain.model.Media

/**
 * Callbacks of the shows screen: kind 0 applies the chosen filters, any other
 * kind decides whether a media item may be shown.
 */
internal class ShowsCallback(
    private val viewModel: ShowsViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        // The cast throws ClassCastException when kind 0 receives anything but BrowseFilters; the
        // returned value is whatever handleIntent returns.
        0 -> viewModel.handleIntent(FiltersApplied(filters = arg as BrowseFilters))
        else -> {
            val m = arg as Media
            val poster = m.posterPath
            // A null or blank poster hides the item, and adult items stay hidden while initialLoad
            // is true.
            poster != null &&
                poster.isNotBlank() &&
                !(viewModel.initialLoad && m.adult)
        }
    }
}
