/*
 * Intent that stores new filters, closes the filter sheet and reloads page one.
 */
package app.movies.ui

import app.download2.BrowseFilters

internal data class FiltersApplied(val filters: BrowseFilters) : MoviesIntent
