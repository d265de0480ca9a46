/*
 * Adds the episode from an AddToQueue action to the binge queue, stamped with the current time,
 * then refreshes the queue state and sends an added-to-queue message.
 */
package app.tvdetail

import app.queue.EpisodeProgressInput
import kotlinx.coroutines.CoroutineScope
import com.fentenex.cinema.R

class RetryErrorSuspend(
    val episodeAction: ScreenAction,
    val viewModel: TvDetailViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any action other than AddToQueue throws ClassCastException here.
        val episode = (episodeAction as AddToQueue).episode
        // When no show detail is loaded yet, the show title is stored as an empty string.
        val detail = viewModel.state.value.detail
        viewModel.bingeQueue.enqueue(
            EpisodeProgressInput(
                showId = viewModel.route.tvId,
                seasonNumber = episode.seasonNumber,
                episodeNumber = episode.episodeNumber,
                showTitle = detail?.name ?: "",
                episodeTitle = episode.name,
                posterPath = episode.stillPath,
                completedAtMillis = System.currentTimeMillis(),
            ),
        )
        viewModel.refreshBingeQueue()
        viewModel.eventChannel.send(ShowMessage(R.string.added_to_queue))
    }
}
