/*
 * Search event carrying one query string, marking a recent search as picked.
 */
package app.search2

internal data class RecentSelected(
    val query: String,
) : SearchEvent
