/*
 * Now-playing screen state: paged media plus title and rating display flags.
 */
package app.browse

import app.download2.PagedMediaState

internal data class NowPlayingUiState(
    val paged: PagedMediaState,
    val showTitles: Boolean,
    val showRatings: Boolean,
)
