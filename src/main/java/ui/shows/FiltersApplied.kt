package ui.shows

import app.download2.BrowseFilters

/** Intent: apply the chosen browse filters. */
data class FiltersApplied(
    val filters: BrowseFilters,
) : ShowsIntent
