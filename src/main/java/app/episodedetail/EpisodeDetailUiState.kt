package app.episodedetail

import app.data.ErrorReason
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadOption
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.EpisodeDetail
import com.fentenex.cinema.domain.model.TvDetail
import com.fentenex.cinema.domain.model.WatchProgress

/** What the episode detail screen shows: the show, the episode, its season's episodes, progress and download. */
internal data class EpisodeDetailUiState(
    val tvId: Int,
    val showName: String,
    val seasonNumber: Int,
    val episodeNumber: Int,
    val isLoading: Boolean = true,
    val error: ErrorReason? = null,
    val show: TvDetail? = null,
    val detail: EpisodeDetail? = null,
    /** The other episodes of the same season. */
    val siblings: List<Episode> = emptyList(),
    val progress: WatchProgress? = null,
    val download: DownloadItem? = null,
    val downloadOptions: List<DownloadOption> = emptyList(),
    val showDownloadOptionsSheet: Boolean = false,
    val showDeleteDialog: Boolean = false,
) {
    /** True when there is an unfinished position past the start to resume from. */
    fun hasResumableProgress(): Boolean = progress?.let { !it.completed && it.positionMs > 0 } == true
}
