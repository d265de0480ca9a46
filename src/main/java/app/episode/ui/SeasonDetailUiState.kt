/*
 * Holds the immutable screen state for one season of a show. Its lookups rebuild composite keys
 * from tvId plus each episode's season and episode numbers, so they only find entries keyed the
 * same way in the progress and download maps.
 */
package app.episode.ui

import app.data.ErrorReason
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadOption
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.SeasonDetail
import com.fentenex.cinema.domain.model.TvDetail
import com.fentenex.cinema.domain.model.WatchProgress

data class SeasonDetailUiState(
    val tvId: Int,
    val seasonNumber: Int,
    val showName: String,
    val show: TvDetail?,
    val season: SeasonDetail?,
    val isLoading: Boolean,
    val error: ErrorReason?,
    val progressByKey: Map<String, WatchProgress>,
    val downloadsById: Map<String, DownloadItem>,
    val pendingDeleteDownloadId: String?,
    val showDeleteAllDialog: Boolean,
    val downloadOptions: List<DownloadOption>,
    val showDownloadOptions: Boolean,
    val filter: SeasonFilter,
    val sort: SeasonSort,
    val query: String,
    val hideWatched: Boolean,
    val showDownloadAllConfirm: Boolean,
    val downloadAllCount: Int,
    val downloadAllSizeBytes: Long,
    val queuedEpisodeKeys: Set<String>,
) {
    fun downloadItemFor(episode: Episode): DownloadItem? {
        // A null result means the map holds no download under this episode's id.
        val downloadId = DownloadItem.episodeId(tvId, episode.seasonNumber, episode.episodeNumber)
        return downloadsById[downloadId]
    }

    fun resumeEpisode(): Episode? {
        // Returns null when no season is loaded.
        val episodes = season?.airedEpisodes ?: return null
        // Picks the first aired episode not yet completed, and a missing progress entry counts as
        // not completed; when every aired episode is completed it falls back to the last one, and
        // an empty list gives null.
        return episodes.firstOrNull { !(progressFor(it)?.completed ?: false) } ?: episodes.lastOrNull()
    }

    fun progressFor(episode: Episode): WatchProgress? {
        val key = WatchProgress.episodeKey(tvId, episode.seasonNumber, episode.episodeNumber)
        return progressByKey[key]
    }

    /**
     * Counts across all episodes, not only aired ones; a null season gives 0.
     */
    fun completedEpisodeCount(): Int =
        season?.episodes
            ?.count { episode ->
                val key = WatchProgress.episodeKey(tvId, episode.seasonNumber, episode.episodeNumber)
                progressByKey[key]?.completed == true
            } ?: 0
}
