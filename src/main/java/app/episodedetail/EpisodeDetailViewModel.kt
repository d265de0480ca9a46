/*
 * Drives the episode detail screen. It is seeded from the navigation route and keeps one state
 * flow that merges live watch progress, the live download record and loaded show data. One-shot
 * events go out through a channel. Actions arrive through onAction and run their suspending steps
 * in viewModelScope. A download starts in two steps: a click builds and parks a request, and a
 * later option selection takes that request and enqueues it with the chosen option.
 */
package app.episodedetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.search.DownloadDeleter
import app.search.DownloadByIdQuery
import app.search.DownloadEnqueuer
import app.data.AppResult
import app.data.ErrorResult
import app.data.SuccessResult
import app.usecase.GetEpisodeDetailUseCase
import app.search.LoadSeasonDetailUseCase
import app.search.LoadTvDetailUseCase
import app.search.WatchHistoryCleaner
import app.search.RangeLoader
import app.search.SaveSessionUseCase
import app.search.SaveWatchProgressUseCase
import app.search.WatchHistoryByKeyQuery
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadOption
import com.fentenex.cinema.domain.model.DownloadRequest
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.EpisodeDetail
import com.fentenex.cinema.domain.model.SeasonDetail
import com.fentenex.cinema.domain.model.TvDetail
import com.fentenex.cinema.domain.model.withOption
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import app.search.invoke

class EpisodeDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val getTvDetail: LoadTvDetailUseCase,
    private val getSeasonDetail: LoadSeasonDetailUseCase,
    private val getEpisodeDetail: GetEpisodeDetailUseCase,
    internal val observeProgress: WatchHistoryByKeyQuery,
    private val observeDownload: DownloadByIdQuery,
    private val enqueueDownload: DownloadEnqueuer,
    internal val fetchEpisode: RangeLoader,
    internal val resumeDownload: SaveSessionUseCase,
    internal val deleteDownload: DownloadDeleter,
    internal val saveProgress: SaveWatchProgressUseCase,
    internal val removeProgress: WatchHistoryCleaner,
) : ViewModel() {

    /**
     * Decoded once from the saved state; every key, lookup and default below reads from it, so
     * this instance always shows the same episode.
     */
    internal val route = savedStateHandle.toRoute<ScenaRoute.EpisodeDetail>()
    /**
     * Starts with the route's fields and isLoading set, so the header can show before any load
     * finishes; all later writes go through update, whose compare-and-set loop keeps the
     * concurrent collectors in init from overwriting each other.
     */
    private val _state = MutableStateFlow(
        EpisodeDetailUiState(
            tvId = route.tvId,
            showName = route.showName,
            seasonNumber = route.seasonNumber,
            episodeNumber = route.episodeNumber,
            isLoading = true
        )
    )
    internal val state: StateFlow<EpisodeDetailUiState> = _state.asStateFlow()
    internal val uiState get() = _state

    /**
     * Buffered so sends suspend only when the buffer is full; events sent while the screen is not
     * collecting wait in the channel, and each is received by a single collector.
     */
    internal val events = Channel<EpisodeDetailEvent>(Channel.BUFFERED)

    /**
     * Both keys come from the route alone, so observing, removal and deletion target the same
     * episode even before its details load.
     */
    internal val progressKey = WatchProgress.episodeKey(route.tvId, route.seasonNumber, route.episodeNumber)
    internal val downloadId = DownloadItem.episodeId(route.tvId, route.seasonNumber, route.episodeNumber)

    // Request built on download click, consumed once the user picks a download option
    private var pendingDownloadRequest: DownloadRequest? = null

    /**
     * Three independent coroutines: the two observers run for the life of viewModelScope and copy
     * each change into the state, while the load runs alongside them.
     */
    init {
        viewModelScope.launch {
            observeProgress.observeHistoryByKey(progressKey).collect { p ->
                _state.update { it.copy(progress = p) }
            }
        }
        viewModelScope.launch {
            observeDownload(downloadId).collect { d ->
                _state.update { it.copy(download = d) }
            }
        }
        viewModelScope.launch { loadTvAndSeason() }
    }

    fun onAction(action: EpisodeDetailAction) {
        when (action) {
            EpisodeDetailAction.Retry -> viewModelScope.launch { loadTvAndSeason() }
            EpisodeDetailAction.DownloadClicked -> onDownloadClicked()
            is EpisodeDetailAction.DownloadOptionSelected -> {
                val req = pendingDownloadRequest
                // The pending request is cleared before launching, so a repeated selection finds
                // null and is ignored instead of enqueuing twice.
                if (req != null) {
                    pendingDownloadRequest = null
                    _state.update { it.copy(showDownloadOptionsSheet = false) }
                    viewModelScope.launch { handleDownloadClick(req, action.option) }
                }
            }
            EpisodeDetailAction.DismissDownloadOptionsMenu -> _state.update { it.copy(showDownloadOptionsSheet = false) }
            EpisodeDetailAction.ConfirmDeleteDownload -> viewModelScope.launch { deleteEpisodeDownload() }
            EpisodeDetailAction.DismissDeleteDialog -> _state.update { it.copy(showDeleteDialog = false) }
            EpisodeDetailAction.ToggleWatchedClicked -> viewModelScope.launch { toggleWatched() }
        }
    }

    /**
     * Chooses by the current download record: a completed one asks to confirm deletion, a failed
     * or paused one goes to removeDownload, any other live one opens its progress screen, and a
     * missing or cancelled one starts a new request.
     */
    private fun onDownloadClicked() {
        val episodeState = _state.value
        val download = episodeState.download
        when {
            download != null && download.status != DownloadStatus.CANCELLED -> when {
                download.isCompleted -> _state.update { it.copy(showDeleteDialog = true) }
                download.status == DownloadStatus.FAILED ||
                    download.status == DownloadStatus.PAUSED -> viewModelScope.launch {
                    removeDownload(download)
                }
                else -> viewModelScope.launch { events.send(OpenDownloadProgress(download.id)) }
            }
            else -> {
                // Without loaded episode details there is nothing to build a request from, so the
                // click has no effect.
                val ep = episodeState.detail?.episode ?: return
                // Show fields fall back to route values or the episode's own data; season 1,
                // episode 3 named Pilot gives the subtitle S1:E3 Pilot, and an empty name trims to
                // S1:E3.
                val request = DownloadRequest(
                    mediaId = route.tvId,
                    mediaType = MediaType.TV,
                    title = episodeState.show?.name ?: episodeState.showName,
                    subtitle = "S${ep.seasonNumber}:E${ep.episodeNumber} ${ep.name}".trim(),
                    posterPath = episodeState.show?.posterPath,
                    backdropPath = episodeState.show?.backdropPath,
                    stillPath = ep.stillPath,
                    seasonNumber = ep.seasonNumber,
                    episodeNumber = ep.episodeNumber,
                    episodeId = ep.id,
                    overview = ep.overview,
                    runtimeMinutes = ep.runtime ?: episodeState.show?.averageRuntime,
                    releaseDate = ep.airDate,
                    voteAverage = ep.voteAverage,
                    imdbId = episodeState.show?.imdbId
                )
                // Parked until DownloadOptionSelected arrives; a later click replaces it.
                pendingDownloadRequest = request
                viewModelScope.launch { fetchEpisodeCoroutine(ep) }
            }
        }
    }

    /**
     * Enqueues the request with the picked option; failures are told apart by the repository's
     * message text.
     */
    private suspend fun handleDownloadClick(request: DownloadRequest, requestedOption: DownloadOption) {
        // Success and every failure each end in one ShowMessage event; a null or unmatched message
        // falls to the generic failure text.
        enqueueDownload(request.withOption(requestedOption)).fold(
            onSuccess = { events.send(EpisodeDetailEvent.ShowMessage(R.string.download_started)) },
            onFailure = { e ->
                val msg = when (e.message) {
                    "already_downloaded" -> R.string.download_already
                    "already_queued" -> R.string.download_already_queued
                    "Not enough storage" -> R.string.download_not_enough_space
                    else -> R.string.download_failed
                }
                events.send(EpisodeDetailEvent.ShowMessage(msg))
            },
        )
    }

    /**
     * coroutineScope makes this wait until every coroutine that loadShowDetails starts in the
     * given scope has finished, and a failure in one cancels the rest.
     */
    private suspend fun loadTvAndSeason() = coroutineScope { loadShowDetails(this) }

    /**
     * Failures become null here, while loadEpisodeDetail keeps the AppResult so its caller can see
     * the error.
     */
    internal suspend fun loadShowDetail(): TvDetail? = getTvDetail(route.tvId).getOrNull()

    internal suspend fun loadSiblingEpisodes(): SeasonDetail? = getSeasonDetail(route.tvId, targetSeason()).getOrNull()

    internal suspend fun loadEpisodeDetail(): AppResult<EpisodeDetail> = getEpisodeDetail(route.tvId, targetSeason(), route.episodeNumber)

    /**
     * A nonzero route season is used as is; for season 0 the first season with episodes is chosen,
     * so seasons 0 (0 episodes) and 1 (10 episodes) give 1, and a failed fetch or no such season
     * keeps 0.
     */
    private suspend fun targetSeason(): Int {
            if (route.seasonNumber != 0) return route.seasonNumber
            // Each call fetches again, so with season 0 loadSiblingEpisodes and loadEpisodeDetail
            // each make their own show request.
            val tv = getTvDetail(route.tvId).getOrNull()
            val firstValidSeason = tv?.seasons?.firstOrNull { it.episodeCount > 0 }?.seasonNumber
            return firstValidSeason ?: route.seasonNumber
    }

    private suspend fun deleteEpisodeDownload() {
        // Closed before the deletion suspends, so the dialog does not stay open during removal.
        _state.update { it.copy(showDeleteDialog = false) }
        deleteDownload(downloadId)
    }

    // Removes existing progress, otherwise records the episode as watched
    private suspend fun toggleWatched() {
        // Decides from the progress last delivered by the observer in init, so the outcome depends
        // on that flow having caught up with earlier toggles.
        if (_state.value.progress != null) {
            removeEpisodeProgress()
        } else {
            // Saved as completed over the whole runtime.
            saveWatchProgress()
        }
    }

    private suspend fun removeEpisodeProgress() {
        removeProgress(progressKey)
    }
}
