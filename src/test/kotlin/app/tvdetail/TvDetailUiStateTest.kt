/*
 * Checks how TvDetailUiState picks the next unwatched episode. The top-level helpers build
 * episodes, seasons and progress rows that all belong to show 7, so the keys they produce line up
 * with each other.
 */
package app.tvdetail

import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.SeasonDetail
import com.fentenex.cinema.domain.model.WatchProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Episode ids are season * 100 + number, so episode(1, 2) gets 102. The tests compare results
 * against an episode rebuilt with the same arguments.
 */
internal fun episode(season: Int, number: Int, airDate: String? = "2020-01-01") =
    Episode(season * 100 + number, 7, season, number, "E$number", "", null, airDate, 30, 7.0, 10)

internal fun season(number: Int, vararg episodes: Episode) =
    SeasonDetail(number, 7, number, "S$number", "", null, null, 0.0, episodes.toList(), emptyList(), emptyList(), emptyList())

/**
 * The key comes from WatchProgress.episodeKey for show 7, which is how state() indexes
 * progressByKey.
 */
internal fun progress(season: Int, number: Int, completed: Boolean, at: Long = 0L) =
    WatchProgress(WatchProgress.episodeKey(7, season, number), 7, MediaType.TV, "", "", null, null, null,
        season, number, null, 10L, 10L, at, completed, null)

class TvDetailUiStateTest {
    private fun state(vararg seasons: SeasonDetail, progress: List<WatchProgress> = emptyList(), latest: WatchProgress? = null) =
        TvDetailUiState(
            tvId = 7,
            seasons = seasons.associate { it.seasonNumber to SeasonUiState(it.seasonNumber, detail = it) },
            progressByKey = progress.associateBy { it.key },
            latestProgress = latest,
        )

    @Test
    fun nextEpisodeSkipsSpecialsWatchedAndUnairedEpisodes() {
        val s = state(
            season(0, episode(0, 1)),
            season(1, episode(1, 1), episode(1, 2), episode(1, 3, airDate = "2999-01-01")),
            progress = listOf(progress(1, 1, completed = true)),
        )
        // Season 0 is passed over, episode 1 is completed and episode 3 airs far in the future,
        // which leaves episode 2.
        assertEquals(episode(1, 2), s.nextUnwatchedEpisode())
    }

    @Test
    fun nextEpisodeStartsFromTheLatestProgressInItsSeasonAndMovesOnToTheNextSeason() {
        val latest = progress(1, 2, completed = true)
        val s = state(
            season(1, episode(1, 1), episode(1, 2)),
            season(2, episode(2, 1)),
            progress = listOf(latest),
            latest = latest,
        )
        // The latest progress is the last episode of season 1, so the search carries on into
        // season 2.
        assertEquals(episode(2, 1), s.nextUnwatchedEpisode())
        // When every episode is completed and there is no latest progress, the result is null.
        assertNull(state(season(1, episode(1, 1)), progress = listOf(progress(1, 1, true))).nextUnwatchedEpisode())
    }
}
