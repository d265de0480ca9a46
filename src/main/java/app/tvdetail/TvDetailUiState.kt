package app.tvdetail

import app.data.ErrorReason
import app.episode.ui.SeasonFilter
import app.episode.ui.SeasonSort
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadOption
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.TvDetail
import com.fentenex.cinema.domain.model.WatchProgress

internal data class TvDetailUiState(
    val tvId: Int,
    val detail: TvDetail? = null,
    /** True while the show itself is being fetched. */
    val isLoading: Boolean = true,
    val error: ErrorReason? = null,
    val inWatchlist: Boolean = false,
    /** Loaded season details, keyed by season number. */
    val seasons: Map<Int, SeasonUiState> = emptyMap(),
    /** The selected season number. */
    val selectedSeason: Int? = null,
    /** Episode progress keyed by episode key, across all seasons. */
    val progressByKey: Map<String, WatchProgress> = emptyMap(),
    /** Downloads keyed by download id, across all seasons. */
    val downloadsById: Map<String, DownloadItem> = emptyMap(),
    /** Most-recent progress entry. */
    val latestProgress: WatchProgress? = null,
    /** Id of a download awaiting deletion. */
    val pendingDeleteDownloadId: String? = null,
    val downloadOptions: List<DownloadOption> = emptyList(),
    val showDownloadOptions: Boolean = false,
    val restrictedByParental: Boolean = false,
    val isOffline: Boolean = false,
    /** Episode list controls. */
    val filter: SeasonFilter = SeasonFilter.ALL,
    val sort: SeasonSort = SeasonSort.DEFAULT,
    val query: String = "",
    val hideWatched: Boolean = false,
    /** Keys of episodes currently queued for download. */
    val queuedEpisodeKeys: Set<String> = emptySet(),
) {
    /**
     * Progress is keyed by show, season and episode number, so episodes from any loaded season
     * resolve.
     */
    fun progressFor(episode: Episode): WatchProgress? =
        progressByKey[WatchProgress.episodeKey(tvId, episode.seasonNumber, episode.episodeNumber)]

    fun downloadItemFor(episode: Episode): DownloadItem? =
        downloadsById[DownloadItem.episodeId(tvId, episode.seasonNumber, episode.episodeNumber)]

    /** First unwatched, already-aired episode across loaded seasons, starting
     *  at the latest progress within its season. Returns null when none. */
    fun nextUnwatchedEpisode(): Episode? {
        // Season 0 is skipped, and seasons whose detail has not loaded yet are dropped.
        val loadedInOrder = seasons.values.sortedBy { it.seasonNumber }
            .filter { it.seasonNumber > 0 }
            .mapNotNull { it.detail }
        for (detail in loadedInOrder) {
            val candidates = detail.episodes
                .filter { it.hasAired }
                .filter { ep ->
                    val last = latestProgress
                    // Only the season holding the latest progress is trimmed; episodes before its
                    // episode number are ignored there, and other seasons are scanned from the
                    // start.
                    last == null || detail.seasonNumber != last.seasonNumber ||
                        ep.episodeNumber >= (last.episodeNumber ?: 0)
                }
            val next = candidates.firstOrNull { ep ->
                val p = progressFor(ep)
                // No progress entry counts as unwatched.
                p == null || !p.completed
            }
            if (next != null) return next
        }
        return null
    }
}
