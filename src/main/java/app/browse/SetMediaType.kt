/*
 * Carries a MediaType as a GenresAction; equality compares only that type.
 */
package app.browse

import com.fentenex.cinema.domain.model.MediaType

data class SetMediaType(val type: MediaType) : GenresAction
