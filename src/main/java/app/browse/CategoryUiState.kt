/*
 * Immutable snapshot of a category screen: its key, media type, titles, paged results and display
 * flags.
 */
package app.browse

import app.download2.PagedMediaState
import com.fentenex.cinema.domain.model.MediaType

data class CategoryUiState(
	val categoryKey: String,
	val mediaType: MediaType,
	val customTitle: String,
	val titleRes: Int,
	val paged: PagedMediaState,
	val showTitles: Boolean,
	val showRatings: Boolean
)
