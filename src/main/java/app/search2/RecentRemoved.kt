/*
 * Search event carrying one query string, marking a recent search for removal.
 */
package app.search2

internal data class RecentRemoved(
    val query: String,
) : SearchEvent
