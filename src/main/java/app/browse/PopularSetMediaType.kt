package app.browse

import com.fentenex.cinema.domain.model.MediaType

/** Switches the browse screen between movies and TV. */
internal data class PopularSetMediaType(val type: MediaType) : BrowseAction
