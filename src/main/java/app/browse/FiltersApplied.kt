package app.browse

import app.download2.BrowseFilters

/** Applies a new set of browse filters. */
internal data class FiltersApplied(val filters: BrowseFilters) : BrowseAction
