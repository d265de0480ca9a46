/*
 * Screen event carrying the new query text; equal strings give equal events.
 */
package app.episode.ui

data class QueryChanged(val query: String) : ScreenEvent
