package app.tvdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.EpisodePlaceholder
import androidx.navigation.toRoute as routeOf
import app.search.DownloadEnqueuer
import app.search.DownloadDeleter
import app.search.DownloadsByMediaQuery
import app.search.GetExtra
import app.search.LoadSeasonDetailUseCase
import app.search.LoadTvDetailUseCase
import app.usecase.ResolveDownloadOptionsUseCase
import app.search.SaveSessionUseCase as ResumeDownloadUseCase
import app.search.SaveWatchProgressUseCase
import app.search.RemoveProgressUseCase
import app.search.SetExtraUseCase
import app.search.SettingsFlowProvider
import app.search.ToggleWatchlistUseCase
import app.search.WatchHistoryByMediaQuery
import app.search.WatchlistMembershipQuery
import binge.BingeQueue
import binge.BingeEntry as QueuedEpisode
import com.fentenex.cinema.domain.model.ContentRatingLimit
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadRequest
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.SeasonSummary
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import netcheck.NetworkMonitor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TvDetailViewModel(
    savedStateHandle: SavedStateHandle,
    internal val getTvDetail: LoadTvDetailUseCase,
    internal val getSeasonDetail: LoadSeasonDetailUseCase,
    private val observeIsInWatchlist: WatchlistMembershipQuery,
    internal val toggleWatchlist: ToggleWatchlistUseCase,
    internal val observeProgressForMedia: WatchHistoryByMediaQuery,
    private val observeDownloadsForMedia: DownloadsByMediaQuery,
    internal val enqueueDownload: DownloadEnqueuer,
    private val resolveDownloadOptions: ResolveDownloadOptionsUseCase,
    private val resumeDownload: ResumeDownloadUseCase,
    internal val deleteDownload: DownloadDeleter,
    internal val observeParental: SettingsFlowProvider,
    internal val networkMonitor: NetworkMonitor,
    internal val getExtra: GetExtra,
    private val setExtra: SetExtraUseCase,
    private val saveProgress: SaveWatchProgressUseCase,
    private val removeProgress: RemoveProgressUseCase,
    internal val bingeQueue: BingeQueue,
) : ViewModel() {
    internal val route = savedStateHandle.routeOf<ScenaRoute.TvDetail>()
    private val _state = MutableStateFlow(
        TvDetailUiState(
            tvId = route.tvId,
            isLoading = true,
            selectedSeason = null,
        ),
    )
    internal val state: MutableStateFlow<TvDetailUiState> = _state

    internal val eventChannel = Channel<DetailEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()
    internal var restrictAdult = true
    internal var ratingLimit = ContentRatingLimit.ANY
    private var pendingRequest: DownloadRequest? = null

    init {
        // Only the first incomplete entry becomes the resume target; completed entries are
        // skipped, and when every entry is completed continueProgress becomes null.
        viewModelScope.launch(block = TvFavoritesFlowCollector(this))
        viewModelScope.launch { observeIsInWatchlist.observeWatchlistMembership(route.tvId, MediaType.TV).collect { saved -> _state.update { it.copy(inWatchlist = saved) } } }
        // Downloads are keyed by seasonEpisodeKey, so when two items share a key the later one in
        // the list wins.
        viewModelScope.launch { observeDownloadsForMedia(route.tvId, MediaType.TV).collect { items -> _state.update { it.copy(downloadsById = items.associateBy(DownloadItem::id)) } } }
        viewModelScope.launch { refreshBingeQueue() }
        // The latest parental settings are stored before the filter is reapplied, so a change
        // takes effect even after details have loaded; before that, applyParentalFilter returns
        // early and loadTv applies it on success.
        viewModelScope.launch(block = TvProgressFlowCollector(this))
        viewModelScope.launch(block = TvStateFlowCollector(this))
        viewModelScope.launch {
            // An automatic reload happens only when coming online after a failed first load with
            // no details shown; a loaded screen or one still loading is left alone.
            networkMonitor.reachable.collect { online ->
                if (online == true && _state.value.detail == null && _state.value.error != null) {
                    loadTv()
                }
            }
        }
        viewModelScope.launch { loadTv() }
    }

    fun onEvent(event: ScreenAction) {
        when (event) {
            RefreshRequested -> viewModelScope.launch { loadTv() }
            ToggleWatchlistRequested -> viewModelScope.launch { WatchlistToastCoroutine(this@TvDetailViewModel).run() }
            is SeasonSelected -> selectSeason(event.seasonNumber)
            is SeasonOpened -> viewModelScope.launch { loadSeason(event.seasonNumber, true); LoadSeasonCoroutine(this@TvDetailViewModel, event).run() }
            is ToggleSeason -> {
                // Tapping the expanded season collapses it; tapping another season selects and loads it.
                val expanded = _state.value.seasons[event.seasonNumber]?.expanded == true
                if (expanded) updateSeason(event.seasonNumber) { it.copy(expanded = false) } else selectSeason(event.seasonNumber)
            }
            is RetrySeason -> { updateSeason(event.seasonNumber) { it.copy(error = null) }; loadSeason(event.seasonNumber, true) }
            is DownloadEpisode -> {
                val episode = event.episode
                val existing = _state.value.downloadItemFor(episode)
                when {
                    // A cancelled download is treated like no download, so it falls through to
                    // building a fresh request.
                    existing != null && existing.status != DownloadStatus.CANCELLED -> {
                        when {
                            // A completed download is not deleted here; its id is parked so the
                            // screen can ask for confirmation, and ClearPending drops it.
                            existing.isCompleted -> _state.update { it.copy(pendingDeleteDownloadId = existing.id) }
                            // Failed or paused downloads are resumed.
                            existing.status == DownloadStatus.FAILED || existing.status == DownloadStatus.PAUSED ->
                                viewModelScope.launch { resumeDownload(existing.id) }
                            else -> viewModelScope.launch { OpenDownloadProgressCoroutine(this@TvDetailViewModel, existing).run() }
                        }
                    }
                    else -> {
                        // Without loaded show details no request can be built, so the tap is
                        // ignored.
                        val detail = _state.value.detail ?: return
                        // The subtitle is trimmed so an episode with an empty name leaves no
                        // trailing space, e.g. "S2:E5". Runtime falls back to the show's average
                        // when the episode has none.
                        pendingRequest = DownloadRequest(detail.id, MediaType.TV, detail.name, "S${episode.seasonNumber}:E${episode.episodeNumber} ${episode.name}".trim(), detail.posterPath, detail.backdropPath, episode.stillPath, episode.seasonNumber, episode.episodeNumber, episode.id, episode.overview, episode.runtime ?: detail.averageRuntime, episode.airDate, episode.voteAverage, detail.imdbId)
                        // The options dialog is shown only after the options resolve; the request
                        // stays pending until an option is picked.
                        viewModelScope.launch { val options = resolveDownloadOptions(detail.id, episode.seasonNumber, episode.episodeNumber).getOrNull().orEmpty(); _state.update { it.copy(downloadOptions = options, showDownloadOptions = true) } }
                    }
                }
            }
            is MarkWatched -> viewModelScope.launch {
                val ep = event.episode
                // The flag carries the current state, so an already watched episode is unmarked by
                // removing its progress, and an unwatched one is saved as completed.
                if (_state.value.progressFor(ep)?.completed == true) {
                    removeProgress(WatchProgress.episodeKey(route.tvId, ep.seasonNumber, ep.episodeNumber))
                } else {
                    saveEpisodeProgress(ep)
                }
            }
            is MarkUpTo -> viewModelScope.launch {
                val target = event.episode
                // Only seasons already loaded into state are covered; episodes of seasons never
                // fetched are not marked. Every earlier season counts in full, plus episodes up to
                // and including the target in its own season.
                _state.value.seasons.values.forEach { season ->
                    season.detail?.episodes.orEmpty().forEach { e ->
                        if (e.seasonNumber < target.seasonNumber ||
                            (e.seasonNumber == target.seasonNumber && e.episodeNumber <= target.episodeNumber)
                        ) {
                            saveEpisodeProgress(e)
                        }
                    }
                }
            }
            is AddToQueue -> viewModelScope.launch(block = RetryErrorSuspend(event, this))
            is FilterChanged -> _state.update { it.copy(filter = event.filter) }
            is SortChanged -> _state.update { it.copy(sort = event.sort) }
            is QueryChanged -> _state.update { it.copy(query = event.query) }
            ToggleHideWatched -> _state.update { it.copy(hideWatched = !it.hideWatched) }
            is DownloadOptionPicked -> {
                // Without a pending request, for example after a second tap, the pick is ignored.
                // Clearing it first stops the same request from being enqueued twice.
                val request = pendingRequest ?: return
                pendingRequest = null
                _state.update { it.copy(showDownloadOptions = false) }
                viewModelScope.launch(block = StartDownloadCoroutine(this, request, event.option))
            }
            // Dismissing hides the dialog but keeps pendingRequest; the next DownloadEpisode
            // replaces it.
            DismissDownloadOptions -> _state.update { it.copy(showDownloadOptions = false) }
            ScreenAction.ClearResumeKey -> viewModelScope.launch {
                val progress = _state.value.latestProgress ?: return@launch
                removeProgress(progress.key)
            }
            ScreenAction.ClearPending -> viewModelScope.launch { ClearResumeKeyCoroutine(this@TvDetailViewModel).run() }
            DismissRequested -> _state.update { it.copy(pendingDeleteDownloadId = null) }
        }
    }

    private suspend fun loadTv() = LoadTvDetailCoroutine(this).run()

    internal fun applyParentalFilter() {
        val detail = _state.value.detail ?: return
        // The show is hidden if it is adult while adult content is restricted, or if its rating is
        // outside the limit; either rule alone is enough.
        val restrictedByParental = (restrictAdult && detail.adult) || !ratingLimit.allows(detail.contentRating)
        _state.update { it.copy(restrictedByParental = restrictedByParental) }
    }

    internal suspend fun refreshBingeQueue() {
        val forShow = bingeQueue.read().filter { it.tvId == route.tvId }
        val keys = forShow.map { it.key() }.toSet()
        _state.update { it.copy(queuedEpisodeKeys = keys) }
    }

    internal suspend fun saveLastSeason(seasonNumber: Int) {
        // Last seasons of all shows are kept in one extra as a map from show id to season number,
        // so the whole map is read, changed and written back.
        val current = EpisodePlaceholder.parse(getExtra("last_seasons")).toMutableMap()
        current[route.tvId.toString()] = seasonNumber.toString()
        setExtra("last_seasons", EpisodePlaceholder.serialize(current))
    }

    private suspend fun saveEpisodeProgress(episode: Episode) {
        val detail = _state.value.detail
        // Runtime falls back from the episode to the show average, then to 45 minutes. For
        // example, 45 minutes gives 45 × 60,000 = 2,700,000 ms.
        val runtime = episode.runtime ?: detail?.averageRuntime ?: 45
        // Position equals duration, so a marked episode reads as fully watched.
        val durationMs = runtime * 60_000L
        saveProgress(
            WatchProgress(
                key = WatchProgress.episodeKey(route.tvId, episode.seasonNumber, episode.episodeNumber),
                mediaId = route.tvId,
                mediaType = MediaType.TV,
                title = detail?.name.orEmpty(),
                subtitle = "S${episode.seasonNumber}:E${episode.episodeNumber} ${episode.name}".trim(),
                posterPath = detail?.posterPath,
                backdropPath = detail?.backdropPath,
                stillPath = episode.stillPath,
                seasonNumber = episode.seasonNumber,
                episodeNumber = episode.episodeNumber,
                episodeId = episode.id,
                positionMs = durationMs,
                durationMs = durationMs,
                lastWatchedAt = System.currentTimeMillis(),
                completed = true,
                totalEpisodesInSeason = state.value.seasons[episode.seasonNumber]?.detail?.episodes?.size,
            ),
        )
    }

    internal fun selectSeason(season: SeasonSummary) = onEvent(ToggleSeason(season.seasonNumber))

    private fun selectSeason(seasonNumber: Int) {
        _state.update { state ->
            state.copy(
                selectedSeason = seasonNumber,
                seasons = state.seasons.mapValues { (key, value) -> value.copy(expanded = key == seasonNumber) },
            )
        }
        viewModelScope.launch { saveLastSeason(seasonNumber) }
        loadSeason(seasonNumber, true)
    }

    internal fun loadSeason(seasonNumber: Int, expand: Boolean) {
        val current = _state.value.seasons[seasonNumber]
        // A loaded season is never fetched again here; RetrySeason and loadTv only expand it.
        if (current?.detail != null) {
            // Already loaded: only reveal it when asked to expand.
            if (expand) updateSeason(seasonNumber) { it.copy(expanded = true) }
            return
        }
        // A fetch already in flight is not repeated, so repeated taps cause only one request.
        if (current?.isLoading == true) return
        // expanded only turns on here, never off, so a season that is already open stays open
        // while it reloads.
        updateSeason(seasonNumber) { it.copy(isLoading = true, error = null, expanded = it.expanded || expand) }
        viewModelScope.launch { AutoAdvanceSeasonCoroutine(this@TvDetailViewModel, seasonNumber).run() }
    }

    internal fun setSeasonResult(seasonNumber: Int, update: (Any?) -> Any?) = updateSeason(seasonNumber) { update(it) as SeasonUiState }

    internal fun updateSeason(seasonNumber: Int, update: (SeasonUiState) -> SeasonUiState) {
        _state.update { state ->
            val current = state.seasons[seasonNumber] ?: SeasonUiState(seasonNumber)
            // A season seen for the first time starts from a default SeasonUiState, so updates
            // work before anything is loaded.
            state.copy(seasons = state.seasons + (seasonNumber to update(current)))
        }
    }
}
