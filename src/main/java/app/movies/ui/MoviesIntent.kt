package app.movies.ui

/** Events of the movies screen, folded into state by [MoviesViewModel.onIntent]. */
internal sealed interface MoviesIntent

/** Shows another category tab; active filters are cleared. */
internal data class SelectTab(val tab: MoviesTab) : MoviesIntent

internal data object OpenFilterSheet : MoviesIntent

internal data object CloseFilterSheet : MoviesIntent

/** Removes the genre filter chip. */
internal data object ClearGenre : MoviesIntent

/** Removes the year filter chip. */
internal data object ClearYear : MoviesIntent

/** Removes the minimum rating filter chip. */
internal data object ClearMinRating : MoviesIntent

/** The end of the list came into view. */
internal data object LoadMore : MoviesIntent

/** Reloads from page 1 when nothing is shown, else asks for the next page. */
internal data object Retry : MoviesIntent
