/*
 * Upcoming screen state: the now-playing fields plus an onlyUnreleased flag.
 */
package app.browse

import app.download2.PagedMediaState

internal data class UpcomingUiState(
    val paged: PagedMediaState,
    val showTitles: Boolean,
    val showRatings: Boolean,
    val onlyUnreleased: Boolean,
)
