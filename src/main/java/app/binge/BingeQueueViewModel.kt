/*
 * Turns screen actions into queue changes and one-shot effects. State starts empty and loading,
 * and each refreshQueue reads the sorted queue from BingeQueue and publishes it with loading
 * cleared. Play looks up the season to build a playback request sent through a buffered channel,
 * while remove and clear change the queue first and refresh only afterwards.
 */
package app.binge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fentenex.cinema.presentation.navigation.toPlaybackRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import binge.BingeQueue
import app.search.LoadSeasonDetailUseCase
import app.search.getOrNull

/**
 * State and queue management for the binge queue screen: loads the queued
 * entries and handles play, remove and clear actions.
 */
internal class BingeQueueViewModel(
    private val bingeQueue: BingeQueue,
    private val getSeasonDetail: LoadSeasonDetailUseCase,
) : ViewModel() {

    /**
     * Starts loading with no entries so the screen can show progress until the refresh launched in
     * init finishes.
     */
    private val mutableUiState = MutableStateFlow(BingeQueueUiState(entries = emptyList(), isLoading = true))
    val uiState: StateFlow<BingeQueueUiState> = mutableUiState.asStateFlow()

    /**
     * Buffered so sends rarely suspend; effects sent before the screen collects wait in the
     * buffer, and receiveAsFlow hands each one to a single collector.
     */
    internal val events = Channel<BingeQueueEffect>(capacity = Channel.BUFFERED)
    /**
     * One-shot side effects for the screen.
     */
    val effects = events.receiveAsFlow()

    init {
        refreshQueue()
    }

    /**
     * Each action runs in its own viewModelScope coroutine, so it is cancelled when the ViewModel
     * is cleared.
     */
    internal fun onEvent(action: ErrorCategory) {
        when (action) {
            is PlayEntry -> viewModelScope.launch {
                val entry = action.entry
                val detail = getSeasonDetail(entry.tvId, entry.seasonNumber)
                    .getOrNull()
                // Picks the first episode whose number matches; a season of 10 episodes and a
                // queued episode 11 gives null and a PlayError.
                val episode = detail?.episodes?.firstOrNull { it.episodeNumber == entry.episodeNumber }
                if (detail != null && episode != null) {
                    events.send(
                        PlayRequest(
                            request = episode.toPlaybackRequest(
                                showId = entry.tvId,
                                showName = entry.showName,
                                posterPath = detail.posterPath,
                                backdropPath = null,
                                imdbId = null,
                                startPositionMs = 0,
                                totalEpisodesInSeason = detail.episodes.size,
                            ),
                        ),
                    )
                } else {
                    // If the exact episode isn't found, show an error.
                    events.send(PlayError())
                }
            }
            is RemoveEntry -> viewModelScope.launch {
                bingeQueue.remove(action.entry.key())
                refreshQueue()
            }
            ClearQueue -> viewModelScope.launch {
                bingeQueue.clear()
                refreshQueue()
            }
        }
    }

    private fun refreshQueue() {
        viewModelScope.launch {
            val entries = bingeQueue.getQueueSorted()
            mutableUiState.update {
                it.copy(
                    entries = entries,
                    isLoading = false,
                )
            }
        }
    }
}
