/*
 * Keeps the state of a screen for one season of a TV show, built from the navigation route and
 * held in one MutableStateFlow that every handler changes through update. Construction starts four
 * coroutines. Two of them collect watch progress and downloads for the show and index them by
 * episode key. The other two load the season and the show at the same time. onEvent turns screen
 * actions into state changes or launched work, and one-off messages go out through a buffered
 * channel. A single-episode download takes two steps: a DownloadEpisodeAction stores the episode
 * in pendingEpisode and loads its options, and a later DownloadOptionPickedAction uses that stored
 * episode.
 */
package app.episode.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import binge.BingeQueue
import app.search.DownloadDeleter
import app.search.DownloadEnqueuer
import app.search.DownloadsByMediaQuery
import app.search.LoadSeasonDetailUseCase
import app.search.LoadTvDetailUseCase
import app.search.WatchHistoryCleaner
import app.search.RangeLoader
import app.search.SaveSessionUseCase
import app.search.SaveWatchProgressUseCase
import app.search.WatchHistoryByMediaQuery
import app.data.Custom
import app.data.Idle
import app.data.Provider as Resource
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadOption
import com.fentenex.cinema.domain.model.DownloadRequest
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.search.invoke

class DetailViewModel(
    savedStateHandle: SavedStateHandle,
    internal val getTvDetail: LoadTvDetailUseCase,
    internal val getSeasonDetail: LoadSeasonDetailUseCase,
    private val observeProgressForMedia: WatchHistoryByMediaQuery,
    private val observeDownloadsForMedia: DownloadsByMediaQuery,
    private val enqueueDownload: DownloadEnqueuer,
    private val resolveDownloadOptions: RangeLoader,
    private val resumeDownload: SaveSessionUseCase,
    private val deleteDownload: DownloadDeleter,
    private val saveProgress: SaveWatchProgressUseCase,
    internal val removeProgress: WatchHistoryCleaner,
    internal val bingeQueue: BingeQueue,
) : ViewModel() {
    /**
     * The route is read from saved state once; its tvId and seasonNumber key every load, query and
     * progress key in this class.
     */
    internal val route = savedStateHandle.toRoute<ScenaRoute.SeasonDetail>()
    /**
     * The screen starts loading, with no show, no season and empty maps; the first of the two
     * loads to finish turns isLoading off.
     */
    internal val state = MutableStateFlow(
        SeasonDetailUiState(
            tvId = route.tvId,
            seasonNumber = route.seasonNumber,
            showName = route.showName,
            show = null,
            season = null,
            isLoading = true,
            error = null,
            progressByKey = emptyMap(),
            downloadsById = emptyMap(),
            pendingDeleteDownloadId = null,
            showDeleteAllDialog = false,
            downloadOptions = emptyList(),
            showDownloadOptions = false,
            filter = SeasonFilter.ALL,
            sort = SeasonSort.DEFAULT,
            query = "",
            hideWatched = false,
            showDownloadAllConfirm = false,
            downloadAllCount = 0,
            downloadAllSizeBytes = 0L,
            queuedEpisodeKeys = emptySet(),
        )
    )
    val uiState: StateFlow<SeasonDetailUiState> = state.asStateFlow()

    /**
     * A BUFFERED channel lets most sends finish without waiting for a collector, and receiveAsFlow
     * hands each event to only one collector.
     */
    internal val eventChannel = Channel<ScreenEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    /**
     * Holds the episode whose download options are being shown; it lives outside the state flow
     * and is cleared on a pick, on an options error or by ClearPendingEpisode.
     */
    private var pendingEpisode: Episode? = null

    init {
        viewModelScope.launch {
            // associateBy keeps the last entry for a repeated key, and each emission replaces the
            // whole map.
            observeProgressForMedia.observeWatchHistoryForMedia(route.tvId, MediaType.TV).collect { progress ->
                state.update { it.copy(progressByKey = progress.associateBy { p -> p.key }) }
            }
        }
        viewModelScope.launch {
            observeDownloadsForMedia(route.tvId, MediaType.TV).collect { items ->
                val downloadMap = mutableMapOf<String, DownloadItem>()
                // Downloads without a season or episode number are left out; the rest are keyed
                // with the same episodeKey format as progress, so one key finds both.
                items.forEach { item ->
                    item.seasonNumber?.let { s ->
                        item.episodeNumber?.let { e ->
                            downloadMap[WatchProgress.episodeKey(item.mediaId, s, e)] = item
                        }
                    }
                }
                state.update { it.copy(downloadsById = downloadMap) }
            }
        }
        viewModelScope.launch {
            refreshSeason()
        }
        // When the show loads it keeps the current error, so a "no episodes" message from the
        // season load is not wiped; showName is replaced by the loaded name.
        viewModelScope.launch {
            getTvDetail(route.tvId).let { resource ->
                when (resource) {
                    Idle -> Unit
                    is Resource.Success -> state.update {
                        it.copy(
                            isLoading = false,
                            show = resource.data,
                            showName = resource.data.name,
                            error = it.error,
                        )
                    }
                    is Resource.Error -> state.update { it.copy(isLoading = false, error = resource.error) }
                }
            }
        }
    }

    /**
     * Replaces queuedEpisodeKeys with the keys of queued items for this show only; an empty queue
     * clears the set.
     */
    internal suspend fun loadBingeEpisodeIds() {
        val items = bingeQueue.read()
        val ids = items.filter { it.tvId == route.tvId }.map { it.key() }.toSet()
        state.update { it.copy(queuedEpisodeKeys = ids) }
    }

    private suspend fun refreshSeason() {
        getSeasonDetail(route.tvId, route.seasonNumber).let { resource ->
            when (resource) {
                Idle -> Unit // Keep the skeleton shown while the season loads.
                is Resource.Success -> {
                    // A season that loads with no aired episodes is still stored, but it gets the
                    // same "No episodes" message as a missing season.
                    val hasEpisodes = resource.data.airedEpisodes.isNotEmpty()
                    state.update {
                        it.copy(
                            isLoading = false,
                            season = resource.data,
                            error = if (hasEpisodes) null else Custom("No episodes are available yet."),
                        )
                    }
                }
                is Resource.Error -> {
                    // message is null unless the error value is a String, so these checks are then
                    // false. "not found" and "unable" match in any case, while "No season data
                    // returned" must match exactly; any of them clears the season, and any other
                    // error keeps the season shown before.
                    val isNotFound = resource.message?.contains("not found", ignoreCase = true) == true ||
                        resource.message?.contains("unable", ignoreCase = true) == true
                    if (isNotFound || resource.message?.contains("No season data returned") == true) {
                        state.update {
                            it.copy(
                                isLoading = false,
                                season = null,
                                error = Custom("No episodes are available yet."),
                            )
                        }
                    } else {
                        state.update {
                            it.copy(
                                isLoading = false,
                                error = resource.error,
                            )
                        }
                    }
                }
            }
        }
    }

    internal suspend fun saveEpisodeProgress(episode: Episode) {
        val show = state.value.show
        // Runtime falls back from the episode to the show average to 45 minutes; 45 gives
        // 2,700,000 ms, used as both position and duration so the entry is stored as fully
        // watched.
        val runtimeMinutes = episode.runtime ?: show?.averageRuntime ?: 45
        val runtimeMs = runtimeMinutes * 60_000L
        saveProgress(
            WatchProgress(
                key = WatchProgress.episodeKey(route.tvId, episode.seasonNumber, episode.episodeNumber),
                mediaId = route.tvId,
                mediaType = MediaType.TV,
                title = show?.name ?: route.showName,
                subtitle = "S${episode.seasonNumber}:E${episode.episodeNumber} ${episode.name}".trim(),
                posterPath = show?.posterPath,
                backdropPath = show?.backdropPath,
                stillPath = episode.stillPath,
                seasonNumber = episode.seasonNumber,
                episodeNumber = episode.episodeNumber,
                episodeId = episode.id,
                positionMs = runtimeMs,
                durationMs = runtimeMs,
                lastWatchedAt = System.currentTimeMillis(),
                completed = true,
                totalEpisodesInSeason = state.value.season?.episodes?.size,
            )
        )
    }

    /**
     * With a null option, quality, container and URL are null and size is 0; a blank URL is also
     * sent as null. Returns isSuccess of the enqueue result.
     */
    internal suspend fun enqueueEpisodeDownload(
        episode: Episode,
        option: DownloadOption?,
    ): Boolean {
        val show = state.value.show
        val request = DownloadRequest(
            mediaId = route.tvId,
            mediaType = MediaType.TV,
            title = show?.name ?: state.value.showName,
            subtitle = "S${episode.seasonNumber}:E${episode.episodeNumber} ${episode.name}".trim(),
            posterPath = show?.posterPath ?: state.value.season?.posterPath,
            backdropPath = show?.backdropPath,
            stillPath = episode.stillPath,
            seasonNumber = episode.seasonNumber,
            episodeNumber = episode.episodeNumber,
            episodeId = episode.id,
            overview = episode.overview,
            runtimeMinutes = episode.runtime ?: show?.averageRuntime,
            releaseDate = episode.airDate,
            voteAverage = episode.voteAverage,
            imdbId = show?.imdbId,
            quality = option?.quality,
            container = option?.container,
            sourceUrl = option?.url?.ifBlank { null },
            sizeBytes = option?.sizeBytes ?: 0L,
        )
        return enqueueDownload(request).isSuccess
    }

    fun onEvent(event: ScreenEvent) {
        when (event) {
            RetryLoadTvDetail -> viewModelScope.launch { loadTvDetail(this@DetailViewModel) }

            is DownloadEpisodeAction -> {
                val episode = event.episode
                // A CANCELLED download counts as none, so a new one is requested. For other
                // existing downloads, a completed one is marked for delete confirmation, and a
                // failed or paused one goes to resumeDownload by id.
                val existing = state.value.downloadItemFor(episode)
                if (existing != null && existing.status != DownloadStatus.CANCELLED) {
                    when {
                        existing.isCompleted -> state.update {
                            it.copy(pendingDeleteDownloadId = existing.id)
                        }
                        existing.status == DownloadStatus.FAILED -> viewModelScope.launch {
                            resumeDownload(existing.id)
                        }
                        existing.status == DownloadStatus.PAUSED -> viewModelScope.launch {
                            resumeDownload(existing.id)
                        }
                        else -> viewModelScope.launch { showDownloadRemoved(existing) }
                    }
                } else {
                    // Resolve the available qualities and let the user pick before enqueuing.
                    pendingEpisode = episode
                    // pendingEpisode is set before the lookup starts. On Idle it stays set but no
                    // options sheet opens.
                    viewModelScope.launch {
                        when (val result = resolveDownloadOptions(
                            route.tvId, episode.seasonNumber, episode.episodeNumber,
                        )) {
                            is Resource.Success -> state.update {
                                it.copy(
                                    downloadOptions = result.data,
                                    showDownloadOptions = true,
                                )
                            }
                            is Resource.Error -> {
                                pendingEpisode = null
                                eventChannel.send(ShowMessage(R.string.error_download_options))
                            }
                            Idle -> Unit
                        }
                    }
                }
            }
            is DownloadOptionPickedAction -> {
                // A pick with no pending episode is ignored. Clearing it before launch means a
                // second pick cannot start a second download.
                val pending = pendingEpisode
                if (pending != null) {
                    pendingEpisode = null
                    state.update {
                        it.copy(
                            showDownloadOptions = false,
                        )
                    }
                    viewModelScope.launch { confirmDownload(pending, event.option) }
                }
            }
            ClearPendingEpisode -> {
                pendingEpisode = null
                state.update {
                    it.copy(
                        showDownloadOptions = false,
                    )
                }
            }
            DownloadAllRequest -> {
                val episodes = getDownloadableEpisodes()
                if (episodes.isEmpty()) {
                    viewModelScope.launch { eventChannel.send(ShowMessage(R.string.no_episodes_match)) }
                } else {
                    // Example: three episodes without their own runtime and a show averaging 45
                    // minutes give 135 minutes, and 135 × 7,340,032 gives 990,904,320 bytes.
                    val totalMinutes = episodes.sumOf { it.runtime ?: state.value.show?.averageRuntime ?: 45 }
                    val estimatedBytes = (totalMinutes * 7_340_032.0).toLong()
                    state.update {
                        it.copy(
                            showDownloadAllConfirm = true,
                            downloadAllCount = episodes.size,
                            downloadAllSizeBytes = estimatedBytes,
                        )
                    }
                }
            }
            LoadAllEpisodesRequest -> viewModelScope.launch {
                // The confirm dialog closes before enqueuing; the requests use no chosen quality.
                state.update { it.copy(showDownloadAllConfirm = false) }
                loadAllEpisodes(this@DetailViewModel)
            }
            DismissDialogs -> state.update {
                it.copy(
                    showDownloadAllConfirm = false,
                )
            }
            // The id is read and cleared first, so the dialog state resets before the delete runs;
            // with no id set, nothing is deleted.
            ClearPendingRequest -> viewModelScope.launch {
                val downloadId = state.value.pendingDeleteDownloadId
                state.update { it.copy(pendingDeleteDownloadId = null) }
                if (downloadId != null) {
                    deleteDownload(downloadId)
                }
            }
            // Clears the pending delete id without deleting anything; showDownloadOptions is left
            // unchanged.
            DismissDownloadOptions -> state.update {
                it.copy(
                    pendingDeleteDownloadId = null,
                )
            }
            // Deletes one at a time in a single coroutine, over the downloads map as it was when
            // the coroutine read it.
            DeleteAllDownloads -> viewModelScope.launch {
                state.value.downloadsById.values.forEach { deleteDownload(it.id) }
            }
            is FilterChanged -> state.update {
                it.copy(filter = event.filter)
            }
            is SortChanged -> state.update {
                it.copy(sort = event.sort)
            }
            is QueryChanged -> state.update {
                it.copy(query = event.query)
            }
            // The toggle reads the current value inside update, so it flips whatever state the
            // update sees.
            ToggleHideWatched -> state.update {
                it.copy(hideWatched = !it.hideWatched)
            }
            is MarkUpTo -> viewModelScope.launch {
                markPreviousEpisodes(event)
            }
            is MarkWatched -> viewModelScope.launch {
                checkEpisodeCompleted(event)
            }
            is AddToQueueAction -> viewModelScope.launch {
                saveWatchProgress(event)
            }
        }
    }

    /**
     * Keeps aired episodes that have no download, or whose download is neither completed nor
     * active; returns an empty list while the season is not loaded.
     */
    internal fun getDownloadableEpisodes(): List<Episode> {
        return state.value.season?.airedEpisodes.orEmpty().filter { episode ->
            val item = state.value.downloadItemFor(episode)
            item == null || (!item.isCompleted && !item.status.isActive)
        }
    }

    /** Marks every aired episode of the season watched. */
    fun markAllWatched() {
        viewModelScope.launch { processAiredEpisodes() }
    }

    /** Removes the progress of every episode of the season. */
    fun markAllUnwatched() {
        viewModelScope.launch {
            // Uses the full episode list, including unaired episodes, and builds keys from the
            // route's tvId; nothing happens while the season is not loaded.
            state.value.season?.episodes.orEmpty().forEach { removeProgress(WatchProgress.episodeKey(route.tvId, it.seasonNumber, it.episodeNumber)) }
        }
    }

}

/**
 * Yields the error's value only when it is a String, which is what the text checks in
 * refreshSeason rely on.
 */
private val Resource.Error.message: String? get() = error.value as? String
