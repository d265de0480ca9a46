package app.browse

import app.download2.BrowseFilters
import app.download2.PagedMediaState
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.MediaType

/**
 * Genre browse screen state: the genre from the route, the genres for the filter sheet, the
 * filters and the paged list with the appearance flags.
 */
data class GenreBrowseState(
    val genreId: Int,
    val genreName: String,
    val mediaType: MediaType,
    val genres: List<Genre>,
    val filters: BrowseFilters,
    val paged: PagedMediaState,
    val isLoading: Boolean,
    val showTitles: Boolean,
    val showRatings: Boolean,
)
