/*
 * Checks which episode SeasonDetailUiState offers to resume, and how many it counts as watched.
 */
package app.episode.ui

import app.tvdetail.episode
import app.tvdetail.progress
import app.tvdetail.season
import com.fentenex.cinema.domain.model.SeasonDetail
import com.fentenex.cinema.domain.model.WatchProgress
import org.junit.Assert.assertEquals
import org.junit.Test

class SeasonDetailUiStateTest {
    /**
     * Progress entries are keyed by their own key, as the state looks them up.
     */
    private fun state(season: SeasonDetail, vararg progress: WatchProgress) = SeasonDetailUiState(
        7, season.seasonNumber, "Show", null, season, false, null, progress.associateBy { it.key }, emptyMap(), null,
        false, emptyList(), false, SeasonFilter.ALL, SeasonSort.DEFAULT, "", false, false, 0, 0L, emptySet(),
    )

    @Test
    fun resumeIsTheFirstUnwatchedAiredEpisodeElseTheLastAired() {
        // Episode 3 has no air date, so it is not an aired episode.
        val s = season(1, episode(1, 1), episode(1, 2), episode(1, 3, airDate = null))
        assertEquals(episode(1, 2), state(s, progress(1, 1, completed = true)).resumeEpisode())
        val allWatched = state(s, progress(1, 1, true), progress(1, 2, true))
        // With every aired episode watched, resume falls back to the last aired episode, E2, not
        // the unaired E3.
        assertEquals(episode(1, 2), allWatched.resumeEpisode())
        assertEquals(2, allWatched.completedEpisodeCount())
    }
}
