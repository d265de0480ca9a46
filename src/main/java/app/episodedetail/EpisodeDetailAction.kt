/*
 * Names every input of the episode detail screen as one sealed type, so a `when` over it can cover
 * all cases. Only DownloadOptionSelected carries data: the picked option.
 */
package app.episodedetail

import com.fentenex.cinema.domain.model.DownloadOption

/** User actions on the episode detail screen. */
sealed interface EpisodeDetailAction {
    data object Retry : EpisodeDetailAction
    data object DownloadClicked : EpisodeDetailAction
    data class DownloadOptionSelected(val option: DownloadOption) : EpisodeDetailAction
    data object DismissDownloadOptionsMenu : EpisodeDetailAction
    data object ConfirmDeleteDownload : EpisodeDetailAction
    data object DismissDeleteDialog : EpisodeDetailAction
    data object ToggleWatchedClicked : EpisodeDetailAction
}
