package app.moviedetail

import app.data.ErrorReason
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadOption
import com.fentenex.cinema.domain.model.MovieDetail
import com.fentenex.cinema.domain.model.WatchProgress

/**
 * Single snapshot of the movie detail screen; every observer replaces it whole through copy, so
 * fields change independently.
 */
data class MovieDetailUiState(
    val movieId: Int,
    val detail: MovieDetail?,
    val isLoading: Boolean,
    val error: ErrorReason?,
    val inWatchlist: Boolean,
    val progress: WatchProgress?,     // resume point for this movie
    val download: DownloadItem?,      // existing/in-progress download for this movie
    val showDeleteDownloadDialog: Boolean,
    val downloadOptions: List<DownloadOption>,
    val showDownloadOptions: Boolean, // download option picker visible
    val restrictedByParental: Boolean,
    val isOffline: Boolean,
    val autoplayTrailers: Boolean,
) {
    /** True when there's an unfinished resume position past the start. */
    val canResume: Boolean
        get() = progress?.let { !it.completed && it.positionMs > 0 } == true
}
