/*
 * Search event carrying the search result that should be opened.
 */
package app.search2

import com.fentenex.cinema.domain.model.SearchResult

internal data class ResultOpened(
    val result: SearchResult,
) : SearchEvent
