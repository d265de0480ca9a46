/*
 * A WatchlistAction carrying a WatchlistFilter; it is separate from LibraryFilter.Set, which
 * LibraryViewModel handles.
 */
package app.cinema.state

import com.fentenex.cinema.domain.model.WatchlistFilter

data class SetFilter(val filter: WatchlistFilter) : WatchlistAction
