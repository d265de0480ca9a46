/*
 * Queues a download for each downloadable episode, all at once, and then sends one message that
 * depends on whether any enqueue succeeded.
 */
package app.episode.ui

import com.fentenex.cinema.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.loadAllEpisodes(viewModel: EpisodeViewModel) {
    viewModel.state.update { it.copy(downloadAllCount = 0) }
    val airedEpisodes = viewModel.getDownloadableEpisodes()
    val deferred = airedEpisodes.map { ep -> async { viewModel.processEpisode(ep) } }
    val successfulQueues = deferred.map { it.await() }
    val fullQueueSuccess = successfulQueues.count { it }
    // For example, results true, false, false count 1 and give download_all_queued, while all
    // false or no episodes give episodes_already_queued.
    val message = when (fullQueueSuccess) {
        0 -> R.string.episodes_already_queued
        else -> R.string.download_all_queued
    }

    viewModel.eventChannel.send(ShowMessage(message))
}
