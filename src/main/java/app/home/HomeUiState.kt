/*
 * Holds one immutable snapshot of the Home screen: hero carousel items and paging,
 * continue-watching and watchlist previews, content sections, genres, display flags, greeting and
 * error or pending-removal state.
 */
package app.home

import app.data.ErrorReason
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.domain.model.WatchlistItem

/**
 * Snapshot of everything the Home screen needs to render at the current
 * instant.
 */
data class HomeUiState(
    val hero: List<HeroItem>,
    val heroLoading: Boolean,
    val heroError: ErrorReason?,
    val heroPage: Int,
    val heroAutoScroll: Boolean,
    val continueWatching: List<WatchProgress>,
    val watchlistPreview: List<WatchlistItem>,
    val sections: List<HomeSection>,
    val movieGenres: List<Genre>,
    val tvGenres: List<Genre>,
    val isRefreshing: Boolean,
    val isOffline: Boolean,
    val showTitles: Boolean,
    val showRatings: Boolean,
    val greetingRes: Int,
    val displayName: String,
    val fatalError: ErrorReason?,
    val pendingRemoval: WatchProgress?,
) {
    /**
     * False only when the hero list is empty and every section has no items, so a section list
     * holding only empty sections still counts as no content.
     */
    val hasAnyContent: Boolean
        get() = hero.isNotEmpty() || sections.any { it.items.isNotEmpty() }
}
