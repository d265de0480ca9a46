/*
 * State of the popular screen: the selected media type, the paged results and the display flags.
 */
package app.browse

import app.download2.PagedMediaState
import com.fentenex.cinema.domain.model.MediaType

data class PopularUiState(
	val mediaType: MediaType,
	val paged: PagedMediaState,
	val showTitles: Boolean,
	val showRatings: Boolean
)
