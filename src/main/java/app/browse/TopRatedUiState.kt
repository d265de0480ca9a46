package app.browse

import app.download2.PagedMediaState
import com.fentenex.cinema.domain.model.MediaType

/** Everything the top-rated screen needs to render. */
internal data class TopRatedUiState(
    val mediaType: MediaType,
    val paged: PagedMediaState,
    val showTitles: Boolean,
    val showRatings: Boolean,
)
