/*
 * Holds the profile screen state: settings, stats, counts, recent history, both genre lists and
 * edit-draft fields, plus a favorite list derived from them.
 */
package app.profile

import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.ProfileSettings
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.domain.model.WatchStats

data class ProfileUiState(
    val profile: ProfileSettings,
    val stats: WatchStats,
    val watchlistCount: Int,
    val downloadsCount: Int,
    val recentlyWatched: List<WatchProgress>,
    val movieGenres: List<Genre>,
    val tvGenres: List<Genre>,
    val isEditing: Boolean,
    val draftName: String,
    val draftAvatar: Int,
    val saved: Boolean,
) {
    /**
     * Merges both lists, keeps the first genre per id, then keeps ids in the favorites, so a
     * favorite id 7 present in both lists appears once.
     */
    val favoriteGenres: List<Genre>
        get() = (movieGenres + tvGenres)
            .distinctBy { it.id }
            .filter { it.id in profile.favoriteGenreIds }
}
