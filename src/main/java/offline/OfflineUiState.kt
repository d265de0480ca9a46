/*
 * Immutable snapshot of the offline screen state, replaced through copy; nonEpisodeDownloads
 * refilters downloads on every read.
 */
package offline

import com.fentenex.cinema.domain.model.DownloadItem

internal data class OfflineUiState(
  val downloads: List<DownloadItem>,
  val isOnline: Boolean,
  val isChecking: Boolean,
  val downloadsBytes: Long,
  val isLoading: Boolean,
) {
  /** Descargas que no son episodios. */
  val nonEpisodeDownloads: List<DownloadItem>
    get() = downloads.filter { !it.isEpisode }
}
