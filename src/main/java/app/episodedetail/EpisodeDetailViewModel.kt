package app.episodedetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.usecase.DeleteDownloadUseCase
import app.search.DownloadByIdQuery
import app.search.DownloadEnqueuer
import app.usecase.DownloadOptionsResult
import app.usecase.DownloadQueueResult
import app.usecase.GetEpisodeDetailUseCase
import app.search.LoadSeasonDetailUseCase
import app.search.LoadTvDetailUseCase
import app.usecase.RemoveWatchProgressUseCase
import app.usecase.ResolveDownloadOptionsUseCase
import app.search.SaveSessionUseCase
import app.search.SaveWatchProgressUseCase
import app.search.WatchHistoryByKeyQuery
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadOption
import com.fentenex.cinema.domain.model.DownloadRequest
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.Episode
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

internal class EpisodeDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val getTvDetail: LoadTvDetailUseCase,
    private val getSeasonDetail: LoadSeasonDetailUseCase,
    private val getEpisodeDetail: GetEpisodeDetailUseCase,
    private val observeProgress: WatchHistoryByKeyQuery,
    private val observeDownload: DownloadByIdQuery,
    private val enqueueDownload: DownloadEnqueuer,
    private val resolveDownloadOptions: ResolveDownloadOptionsUseCase,
    private val resumeDownload: SaveSessionUseCase,
    private val deleteDownload: DeleteDownloadUseCase,
    private val saveProgress: SaveWatchProgressUseCase,
    private val removeProgress: RemoveWatchProgressUseCase,
) : ViewModel() {

    private val route = savedStateHandle.toRoute<ScenaRoute.EpisodeDetail>()
    private val _state = MutableStateFlow(
        EpisodeDetailUiState(
            tvId = route.tvId,
            showName = route.showName,
            seasonNumber = route.seasonNumber,
            episodeNumber = route.episodeNumber,
            isLoading = true
        )
    )
    val state: StateFlow<EpisodeDetailUiState> = _state.asStateFlow()

    /**
     * Buffered so one-off events sent before the screen collects are held rather than lost.
     */
    private val _events = Channel<EpisodeDetailEvent>(Channel.BUFFERED)
    val events: Flow<EpisodeDetailEvent> = _events.receiveAsFlow()

    /**
     * Keys come from the route, so observation starts before the show and season load, using the
     * route's season even when it is 0.
     */
    private val progressId = WatchProgress.episodeKey(route.tvId, route.seasonNumber, route.episodeNumber)
    private val downloadId = DownloadItem.episodeId(route.tvId, route.seasonNumber, route.episodeNumber)

    // Request built on download click, consumed once the user picks a download option
    private var pendingDownloadRequest: DownloadRequest? = null

    /**
     * Progress and download are observed independently of the detail load, so they stay live even
     * if loading fails.
     */
    init {
        viewModelScope.launch {
            observeProgress(progressId).collect { p ->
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
                // Selections arriving with no pending request are dropped, so a second tap on the
                // menu cannot enqueue twice.
                val req = pendingDownloadRequest
                if (req != null) {
                    // Cleared before launching so the request is consumed exactly once.
                    pendingDownloadRequest = null
                    _state.update { it.copy(showDownloadOptions = false) }
                    viewModelScope.launch { handleDownloadClick(req, action.option) }
                }
            }
            EpisodeDetailAction.DismissDownloadOptionsMenu -> _state.update { it.copy(showDownloadOptions = false) }
            EpisodeDetailAction.ConfirmDeleteDownload -> viewModelScope.launch { deleteEpisodeDownload() }
            EpisodeDetailAction.DismissDeleteDialog -> _state.update { it.copy(showDeleteDialog = false) }
            EpisodeDetailAction.ToggleWatchedClicked -> viewModelScope.launch { toggleWatched() }
        }
    }

    private fun onDownloadClicked() {
        val episodeState = _state.value
        val download = episodeState.download
        when {
            // A CANCELLED download counts as no download, so clicking starts a fresh request
            // instead of resuming or opening it.
            download != null && download.status != DownloadStatus.CANCELLED -> when {
                download.isCompleted -> _state.update { it.copy(showDeleteDialog = true) }
                // FAILED and PAUSED downloads are resumed in place rather than re-resolved, so the
                // previously chosen option is kept.
                download.status == DownloadStatus.FAILED ||
                    download.status == DownloadStatus.PAUSED -> viewModelScope.launch {
                    resumeDownload(download.toQueuedDownload())
                }
                else -> viewModelScope.launch { _events.send(OpenDownloadProgress(download.downloadId)) }
            }
            else -> {
                // Without loaded episode detail there is nothing to build a request from, so the
                // click is ignored.
                val ep = episodeState.detail?.episode ?: return
                val request = DownloadRequest(
                    showId = route.tvId,
                    mediaType = MediaType.TV,
                    showName = episodeState.show?.name ?: episodeState.showName,
                    name = "S${ep.seasonNumber}:E${ep.episodeNumber} ${ep.name}".trim(),
                    posterPath = episodeState.show?.posterPath,
                    backdropPath = episodeState.show?.backdropPath,
                    stillPath = ep.stillPath,
                    seasonNumber = ep.seasonNumber,
                    episodeNumber = ep.episodeNumber,
                    tmdbId = ep.id,
                    overview = ep.overview,
                    runtime = ep.runtime ?: episodeState.show?.averageRuntime,
                    airDate = ep.airDate,
                    voteAverage = ep.voteAverage,
                    imdbId = episodeState.show?.imdbId
                )
                // Kept so a later DownloadOptionSelected can re-run resolution with the chosen
                // option.
                pendingDownloadRequest = request
                viewModelScope.launch { handleDownloadClick(request) }
            }
        }
    }

    /**
     * With requestedOption null the resolver may return a list of options to show; with a
     * selection it is expected to resolve to one request.
     */
    private suspend fun handleDownloadClick(request: DownloadRequest, requestedOption: DownloadOption? = null) {
        val resolved = resolveDownloadOptions(request, requestedOption)
        when (resolved) {
            is DownloadOptionsResult.Options -> {
                _state.update { it.copy(downloadOptions = resolved.options, showDownloadOptions = true) }
            }
            is DownloadOptionsResult.Resolved -> {
                when (val result = enqueueDownload(resolved.request)) {
                    is DownloadQueueResult.Queued -> _state.update { it.copy(error = null) }
                    DownloadQueueResult.Duplicate -> _state.update { it.copy(error = "Already in downloads") }
                    DownloadQueueResult.PremiumRequired -> _state.update { it.copy(error = "Premium required for this quality") }
                    is DownloadQueueResult.Error -> _state.update { it.copy(error = result.error.message) }
                }
            }
        }
    }

    private suspend fun loadTvAndSeason() {
        // Clears a previous error so Retry starts from a clean loading state.
        _state.update { it.copy(isLoading = true, error = null) }
        try {
            val tvResult = getTvDetail(route.tvId)
            val tv = tvResult.getOrThrow()
            // Season 0 is used as "not specified": it is replaced by the first season that has
            // episodes, and kept as 0 only if no such season exists.
            val firstValidSeason = tv.seasons.firstOrNull { it.episodeCount > 0 }?.seasonNumber
            val targetSeason =
                if (route.seasonNumber == 0 && firstValidSeason != null) firstValidSeason
                else route.seasonNumber
            val detailResult = getEpisodeDetail(route.tvId, targetSeason, route.episodeNumber)
            val detail = detailResult.getOrThrow()
            _state.update { current ->
                current.copy(
                    isLoading = false,
                    show = tv,
                    detail = detail,
                    siblings = emptyList()
                )
            }
        } catch (e: Throwable) {
            _state.update { it.copy(isLoading = false, error = e.message) }
        }
    }

    private suspend fun deleteEpisodeDownload() {
        // The dialog is closed before deleting, so it hides even if the deletion suspends or
        // fails.
        _state.update { it.copy(showDeleteDialog = false) }
        deleteDownload(downloadId)
    }

    // Removes existing progress, otherwise records the episode as watched
    private suspend fun toggleWatched() {
        // Any stored progress, complete or not, counts as watched and is removed.
        if (_state.value.progress != null) {
            removeEpisodeProgress()
        } else {
            val ep = _state.value.detail?.episode ?: return
            markEpisodeAsWatched(ep)
        }
    }

    private suspend fun markEpisodeAsWatched(episode: Episode) {
        // Saved with progress 0 and isCompleted false; the presence of a record is what marks the
        // episode as watched here.
        saveProgress(WatchProgress.episode(
            showId = route.tvId,
            seasonNumber = episode.seasonNumber,
            episodeNumber = episode.episodeNumber,
            showName = _state.value.show?.name ?: _state.value.showName,
            posterPath = _state.value.show?.posterPath,
            progress = 0,
            isCompleted = false
        ))
    }

    private suspend fun removeEpisodeProgress() {
        removeProgress(progressId)
    }
}
