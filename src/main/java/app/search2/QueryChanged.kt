/*
 * Search event carrying the current query text after each input change.
 */
package app.search2

internal data class QueryChanged(
    val query: String,
) : SearchEvent
