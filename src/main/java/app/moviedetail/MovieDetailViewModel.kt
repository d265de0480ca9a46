/*
 * Holds the state of one movie's detail screen, with the movie id taken from the navigation route
 * stored in the SavedStateHandle. Startup launches one collector each for playback settings, watch
 * progress, the download record, parental settings, watchlist membership and connectivity, and
 * each merges its field into the single state flow before the detail itself loads. onEvent turns
 * UI events into use case calls, and one-shot messages and navigation requests go out through a
 * buffered channel. Starting a download takes two events: the click captures a request and fetches
 * options, and the later pick consumes that request and enqueues it.
 */
package app.moviedetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.data.ErrorResult
import app.data.Idle
import app.data.SuccessResult
import app.search.RangeLoader
import app.search.ToggleWatchlistUseCase
import app.data.NotFoundError
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.WatchProgress
import app.search.DownloadByIdQuery
import app.search.DownloadDeleter
import app.search.DownloadEnqueuer
import app.app.search.GetMovieDetailUseCase
import app.search.PauseDownloadUseCase
import app.search.RatingHolder
import app.search.SaveSessionUseCase
import app.search.SettingsFlowProvider
import app.search.WatchHistoryByKeyQuery
import app.search.WatchlistHolder
import app.search.WatchlistMembershipQuery
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.ContentRatingLimit
import com.fentenex.cinema.domain.model.DownloadRequest
import com.fentenex.cinema.domain.model.withOption
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import netcheck.NetworkMonitor
import app.search.invoke

/**
 * Every event handler and collector runs in viewModelScope, so all the work stops when the view
 * model is cleared.
 */
class MovieDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val getMovieDetail: GetMovieDetailUseCase,
    private val observeIsInWatchlist: WatchlistMembershipQuery,
    private val toggleWatchlist: ToggleWatchlistUseCase,
    private val observeProgress: WatchHistoryByKeyQuery,
    private val observeDownload: DownloadByIdQuery,
    private val enqueueDownload: DownloadEnqueuer,
    private val resolveDownloadOptions: RangeLoader,
    private val pauseDownload: PauseDownloadUseCase,
    private val resumeDownload: SaveSessionUseCase,
    private val cancelDownload: WatchlistHolder,
    private val deleteDownload: DownloadDeleter,
    private val observeParental: SettingsFlowProvider,
    private val observePlayback: RatingHolder,
    private val networkMonitor: NetworkMonitor,
) : ViewModel() {

    private val route = savedStateHandle.toRoute<ScenaRoute.MovieDetail>()
    /**
     * The initial state holds only the route's movie id, with every other field empty, null or a
     * fixed flag until the collectors and loadMovie fill it in.
     */
    private val _state = MutableStateFlow(
        MovieDetailUiState(route.movieId, null, true, null, false, null, null, false, emptyList(), false, false, false, false)
    )
    internal val state: StateFlow<MovieDetailUiState> = _state.asStateFlow()
    /**
     * With a buffered channel, send suspends only when the buffer is full, and receiveAsFlow hands
     * each event to one collector only, so messages are not replayed to a second collector.
     */
    internal val _events = Channel<MovieDetailDoubleTapAction>(Channel.BUFFERED)
    val events: Flow<MovieDetailDoubleTapAction> = _events.receiveAsFlow()

    /**
     * These two fields hold the latest parental settings. They start at ANY and enabled and are
     * replaced when the settings flow emits, and both the load path and refreshRatingFilter read
     * them.
     */
    private var ratingLimit: com.fentenex.cinema.domain.model.ContentRatingLimit = com.fentenex.cinema.domain.model.ContentRatingLimit.ANY
    private var parentalEnabled = true
    /**
     * This is set by DownloadClick and consumed, then cleared, by DownloadOptionPicked.
     */
    private var pendingDownloadRequest: DownloadRequest? = null

    init {
        viewModelScope.launch { observePlayback.repository.playback.collect { playback -> _state.update { it.copy(autoplayTrailers = playback.autoplayTrailers) } } }
        viewModelScope.launch { observeProgress.observeHistoryByKey(WatchProgress.movieKey(route.movieId)).collect { progress -> _state.update { it.copy(progress = progress) } } }
        viewModelScope.launch { observeDownload(DownloadItem.movieId(route.movieId)).collect { download -> _state.update { it.copy(download = download) } } }
        // Settings can arrive before or after the detail loads: refreshRatingFilter returns early
        // if no detail is present yet, and loadMovie then applies whatever settings were stored by
        // that point.
        viewModelScope.launch { observeParental.observeSettings().collect { settings -> parentalEnabled = settings.enabled; ratingLimit = settings.ratingLimit; refreshRatingFilter() } }
        viewModelScope.launch { observeIsInWatchlist.observeWatchlistMembership(route.movieId, MediaType.MOVIE).collect { inWatchlist -> _state.update { it.copy(inWatchlist = inWatchlist) } } }
        viewModelScope.launch { networkMonitor.reachable.collect { online -> _state.update { it.copy(isOffline = !online) } } }
        // The load runs in its own coroutine, so init returns without waiting for the network.
        viewModelScope.launch { loadMovie() }
    }

    fun onEvent(event: MovieDetailEvent) {
        when (event) {
            // A retry repeats the whole load, which clears the previous error and sets loading
            // again.
            MovieDetailEvent.RetryLoad -> viewModelScope.launch { loadMovie() }
            MovieDetailEvent.ToggleWatchlist -> viewModelScope.launch {
                // Does nothing until the detail is loaded; adding and removing both show a message.
                val detail = _state.value.detail ?: return@launch
                val added = toggleWatchlist(detail.toMedia())
                _events.send(MovieDetailEvent.ShowMessage(if (added) R.string.added_to_watchlist else R.string.removed_from_watchlist))
            }
            MovieDetailEvent.DownloadClick -> {
                val current = _state.value.download
                // A new download is offered only when there is no record or the previous one was
                // cancelled.
                if (current == null || current.status == DownloadStatus.CANCELLED) {
                    // Returns from onEvent entirely, so a click before the detail has loaded does
                    // nothing.
                    val detail = _state.value.detail ?: return
                    // The request is built from the detail as it was at click time, so a later
                    // pick does not depend on the state at that moment.
                    pendingDownloadRequest = DownloadRequest(
                        detail.id,
                        MediaType.MOVIE,
                        detail.title,
                        "",
                        detail.posterPath,
                        detail.backdropPath,
                        null,
                        null,
                        null,
                        null,
                        detail.overview,
                        detail.runtime,
                        detail.releaseDate,
                        detail.voteAverage,
                        detail.imdbId,
                    )
                    viewModelScope.launch {
                        // The options sheet opens only on success. An Idle result leaves the state
                        // untouched and shows no message.
                        when (val result = resolveDownloadOptions(detail.id, null, null)) {
                            is SuccessResult -> _state.update { it.copy(downloadOptions = result.data, showDownloadOptions = true) }
                            is ErrorResult -> _events.send(MovieDetailEvent.ShowMessage(R.string.movie_download_failed))
                            Idle -> Unit
                        }
                    }
                } else if (current.isCompleted) {
                    // A completed download is not deleted here. The dialog asks for confirmation,
                    // and the deletion happens on ConfirmDeleteDownload.
                    _state.update { it.copy(showDeleteDownloadDialog = true) }
                } else if (current.status == DownloadStatus.FAILED) {
                    // A failed download is deleted straight away, without the confirmation dialog.
                    viewModelScope.launch { deleteDownload(current.id) }
                } else {
                    // Any other status, such as running or paused, opens the download's progress.
                    viewModelScope.launch { _events.send(OpenDownloadProgress(current.id)) }
                }
            }
            is DownloadOptionPicked -> {
                // A pick without a pending request, or a second pick after the first, is ignored
                // because the field is cleared before any work starts.
                val request = pendingDownloadRequest ?: return
                pendingDownloadRequest = null
                // The sheet closes at once, before the enqueue call finishes.
                _state.update { it.copy(showDownloadOptions = false) }
                viewModelScope.launch {
                    // Only the file details come from the chosen option; every other field was
                    // captured from the detail at click time. Failures are told apart by message.
                    enqueueDownload(request.withOption(event.option)).fold(
                        onSuccess = { _events.send(MovieDetailEvent.ShowMessage(R.string.download_started)) },
                        onFailure = { e ->
                            val msg = when (e.message) {
                                "already_downloaded" -> R.string.download_already
                                "already_queued" -> R.string.download_already_queued
                                "Not enough storage" -> R.string.download_not_enough_space
                                else -> R.string.download_failed
                            }
                            _events.send(MovieDetailEvent.ShowMessage(msg))
                        },
                    )
                }
            }
            MovieDetailEvent.DismissDownloadOptions -> _state.update { it.copy(showDownloadOptions = false) }
            // Pause, resume and cancel read the download from the state when the coroutine runs
            // and do nothing if there is none.
            MovieDetailEvent.PauseDownload -> viewModelScope.launch { _state.value.download?.let { pauseDownload(it.id) } }
            MovieDetailEvent.ResumeDownload -> viewModelScope.launch { _state.value.download?.let { resumeDownload(it.id) } }
            MovieDetailEvent.CancelDownload -> viewModelScope.launch { _state.value.download?.let { cancelDownload(it.id) } }
            MovieDetailEvent.DismissDeleteDialog -> _state.update { it.copy(showDeleteDownloadDialog = false) }
            MovieDetailEvent.ConfirmDeleteDownload -> viewModelScope.launch {
                _state.value.download?.let { deleteDownload(it.id) }
                // The dialog closes only after the delete call returns.
                _state.update { it.copy(showDeleteDownloadDialog = false) }
            }
        }
    }

    private suspend fun loadMovie() {
        // The previous error is cleared so the screen shows loading rather than the old failure
        // during a retry.
        _state.update { it.copy(isLoading = true, error = null) }
        val result = getMovieDetail(route.movieId)
        if (result is SuccessResult) { val detail = result.data
            // Membership is read once with first() so the detail and the flag land in one update,
            // and the init collector keeps the flag current afterwards.
            val inWatchlist = observeIsInWatchlist.observeWatchlistMembership(route.movieId, MediaType.MOVIE).first()
            _state.update {
                it.copy(
                    detail = detail,
                    inWatchlist = inWatchlist,
                    restrictedByParental = parentalEnabled && (detail.adult || !ratingLimit.allows(detail.certification)),
                    isLoading = false,
                    error = null,
                )
            }
        } else if (result is ErrorResult) { val code = result.error
            // The error code stays in the state for the screen, and loading ends whatever the
            // error was.
            _state.update { it.copy(isLoading = false, error = code) }
            // Any error other than not-found falls back to the generic load-failed message.
            val message = when {
                // For not-found the message depends on connectivity: while offline it reports the
                // movie as unavailable offline instead of not found.
                code is NotFoundError -> if (_state.value.isOffline) R.string.movie_not_available_offline else R.string.movie_not_found
                else -> R.string.movie_load_failed
            }
            // The message is sent after the state update, so the screen already shows the error
            // when the message arrives.
            _events.send(MovieDetailEvent.ShowMessage(message))
        }
    }

    /**
     * Uses the same rule as loadMovie, so the two expressions must change together, and re-runs it
     * on every settings emission.
     */
    private fun refreshRatingFilter() {
        val detail = _state.value.detail ?: return
        val blocked = parentalEnabled && (detail.adult || !ratingLimit.allows(detail.certification))
        _state.update { it.copy(restrictedByParental = blocked) }
    }
}
