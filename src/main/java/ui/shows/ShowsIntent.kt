/*
 * Lists the shows screen's events as a sealed hierarchy. ShowsScreen sends them from taps and
 * scrolling, and the view model turns each one into a new state.
 */
package ui.shows

/** Events of the shows screen, folded into state by [ShowsViewModel.handleIntent]. */
sealed interface ShowsIntent

/** Shows another category tab; active filters are cleared. */
data class SelectTab(val tab: ShowsTab) : ShowsIntent

/**
 * Sent when the filter chips ask for the sheet, which is then drawn while state.showFilterSheet is
 * true.
 */
data object OpenFilterSheet : ShowsIntent

/**
 * Sent when the filter sheet is dismissed without applying.
 */
data object CloseFilterSheet : ShowsIntent

/** Removes the genre filter chip. */
data object ClearGenre : ShowsIntent

/** Removes the year filter chip. */
data object ClearYear : ShowsIntent

/** Removes the minimum rating filter chip. */
data object ClearMinRating : ShowsIntent

/** The end of the list came into view. */
data object LoadMore : ShowsIntent

/** Reloads from page 1 when nothing is shown, else asks for the next page. */
data object RetryIfEmpty : ShowsIntent
