/*
 * Queues the episode download with the chosen option, then sends one message event saying whether
 * queuing succeeded or failed.
 */
package app.episode.ui

import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.DownloadOption
import com.fentenex.cinema.domain.model.Episode

internal suspend fun DetailViewModel.confirmDownload(
    episode: Episode,
    option: DownloadOption,
) {
    val queued = enqueueEpisodeDownload(episode, option)
    eventChannel.send(
        ShowMessage(if (queued) R.string.download_started else R.string.download_enqueue_failed),
    )
}
