/*
 * Data action wrapping a single MediaType, compared and copied by value.
 */
package app.browse

import com.fentenex.cinema.domain.model.MediaType

internal data class SetMediaType(val type: MediaType) : EpisodeViewModel
