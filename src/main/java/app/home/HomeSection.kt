package app.home

import com.fentenex.cinema.domain.model.MediaType
import app.data.AppError
import app.data.ListItem

/**
 * A new section starts loading with no items and no error, matching the first branch of the list
 * content.
 */
data class HomeSection(
    val kind: SectionKind,
    val items: List<ListItem> = emptyList(),
    val style: MediaCardStyle,
    val loading: Boolean = true,
    val error: AppError? = null,
    val genreId: Int? = null,
    val genreMediaType: MediaType = MediaType.MOVIE,
)
