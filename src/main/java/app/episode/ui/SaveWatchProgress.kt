/*
 * Adds the chosen episode to the binge queue, reloads the binge episode ids, and then confirms
 * with a message.
 */
package app.episode.ui

import binge.BingeQueueEntry
import com.fentenex.cinema.R

internal suspend fun EpisodeViewModel.saveWatchProgress(event: AddToQueueAction) {
    val episode = event.episode
    // The show name prefers the loaded show detail and falls back to the route's name; addedAt
    // records the current wall-clock milliseconds.
    val result = BingeQueueEntry(
        tvId = route.tvId,
        seasonNumber = episode.seasonNumber,
        episodeNumber = episode.episodeNumber,
        showName = state.value.show?.name ?: route.showName,
        episodeName = episode.name,
        stillPath = episode.stillPath,
        addedAt = System.currentTimeMillis()
    )
    bingeQueue.enqueue(result)
    loadBingeEpisodeIds()
    eventChannel.send(ShowMessage(R.string.added_to_queue))
}
