/*
 * Describes one home-screen row; a new section starts loading with no items or error, no genre id,
 * and the movie media type.
 */
package app.home

import com.fentenex.cinema.domain.model.MediaType
import app.data.ErrorReason
import com.fentenex.cinema.domain.model.Media

data class HomeSection(
    val kind: SectionKind,
    val style: CardVariant,
    val items: List<Media> = emptyList(),
    val loading: Boolean = true,
    val error: ErrorReason? = null,
    val genreId: Int? = null,
    val genreMediaType: MediaType = MediaType.MOVIE,
)
