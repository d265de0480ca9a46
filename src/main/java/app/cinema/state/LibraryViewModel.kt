/*
 * Builds one LibraryUiState from many independent sources. Init launches one coroutine per flow
 * (profile, recent history, watchlist, completed and active downloads, stats, storage bytes,
 * reachability), plus one-time reads of stored settings. Each merges only its own fields through
 * update, which applies atomically, so concurrent writers keep each other's fields. onAction edits
 * state directly for some actions and launches repository work for others. Tag loading, tag
 * updates and random picks go to helper classes that receive this view model, which can reach its
 * internal state, event channel and settings accessors.
 */
package app.cinema.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.CompletedDownloadsQuery
import app.search.GetExtra
import app.search.NotificationHolder
import app.search.ObserveActiveDownloadsUseCase
import app.search.ObserveStatsUseCase
import app.search.WatchlistSource
import app.search.RemoveFromWatchlistUseCase
import app.search.WatchHistoryCleaner
import app.search.SetExtraUseCase
import app.search.DownloadedBytesQuery
import app.search.WatchHistoryQuery
import com.fentenex.cinema.domain.model.WatchStats
import com.fentenex.cinema.domain.model.WatchlistFilter
import com.fentenex.cinema.domain.model.WatchlistItem
import com.fentenex.cinema.domain.model.WatchlistSort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import netcheck.NetworkMonitor
import app.search.invoke

/**
 * 'My Library' — what the user saved, are watching, and grabbed:
 * Continue Watching, Saved (Watchlist), and Downloads.
 */
class LibraryViewModel(
    observeProfile: NotificationHolder,
    observeContinueWatching: WatchHistoryQuery,
    observeWatchlist: WatchlistSource,
    observeCompletedDownloads: CompletedDownloadsQuery,
    observeActiveDownloads: ObserveActiveDownloadsUseCase,
    observeStats: ObserveStatsUseCase,
    observeStorageInfo: DownloadedBytesQuery,
    networkMonitor: NetworkMonitor,
    private val removeProgress: WatchHistoryCleaner,
    private val removeFromWatchlist: RemoveFromWatchlistUseCase,
    internal val getExtra: GetExtra,
    internal val setExtra: SetExtraUseCase
) : ViewModel() {

    /**
     * The arguments are positional, so their order must follow LibraryUiState's constructor.
     * Reordering parameters of the same type there, such as the three Boolean true values, would
     * silently swap these defaults. Sort ADDED and filter ALL hold until the stored settings are
     * read.
     */
    internal val _uiState =
        MutableStateFlow(
            LibraryUiState(
                "",
                0,
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                WatchStats(0, 0.0, 0, 0),
                0L,
                true,
                true,
                true,
                WatchlistSort.ADDED,
                WatchlistFilter.ALL,
                emptyMap()
            )
        )
    val uiState: StateFlow<LibraryUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The profile collector sets only the name and avatar and leaves isLoading unchanged.
            observeProfile().collect { profile -> _uiState.update { s -> s.copy(displayName = profile.displayName, avatarIndex = profile.avatarIndex) } }
        }
        // History is requested with a limit argument of 20. Like the other data collectors, it
        // clears isLoading on its first emission, so loading ends when whichever source emits
        // first does.
        viewModelScope.launch { observeContinueWatching.observeRecentHistory(20).collect { withContext(Dispatchers.Default) { _uiState.update { s ->
            s.copy(continueWatching = it, isLoading = false)
        } } } }
        viewModelScope.launch { observeWatchlist().collect { withContext(Dispatchers.Default) { _uiState.update { s -> s.copy(watchlist = it, isLoading = false) } } } }
        viewModelScope.launch {
            observeCompletedDownloads().collect { downloads ->
                withContext(Dispatchers.Default) {
                    _uiState.update {
                        it.copy(
                            downloads = downloads,
                            isLoading = false
                        )
                    }
                }
            }
        }
        viewModelScope.launch {
            observeActiveDownloads().collect { active ->
                withContext(Dispatchers.Default) {
                    _uiState.update { s ->
                        s.copy(
                            activeDownloads = active,
                            isLoading = false
                        )
                    }
                }
            }
        }
        viewModelScope.launch { observeStats().collect { withContext(Dispatchers.Default) { _uiState.update { s -> s.copy(stats = it, isLoading = false) } } } }
        viewModelScope.launch { observeStorageInfo().collect { withContext(Dispatchers.Default) { _uiState.update { s -> s.copy(downloadsBytes = it, isLoading = false) } } } }
        // Reachability updates only isOnline and never touches isLoading.
        viewModelScope.launch { networkMonitor.reachable.collect { withContext(Dispatchers.Default) { _uiState.update { s -> s.copy(isOnline = it) } } } }
        viewModelScope.launch {
            // Grid mode is read once from settings on the IO dispatcher. Later changes go through
            // ToggleLibraryGrid, which writes both the setting and the state.
            withContext(Dispatchers.IO) { _uiState.update { s -> s.copy(gridMode = getExtra(SettingsKeys.WATCHLIST_GRID)) } }
        }
        viewModelScope.launch { LoadWatchlistTags(this@LibraryViewModel).run() }
        viewModelScope.launch {
            // Sort and filter are restored from their stored ids through fromId. SetSort and
            // LibraryFilter.Set below update only the in-memory state.
            withContext(Dispatchers.IO) {
                _uiState.update { s ->
                    s.copy(
                        sort = WatchlistSort.fromId(getExtra(SettingsKeys.WATCHLIST_SORT)),
                        filter =
                            WatchlistFilter.fromId(
                                getExtra(SettingsKeys.WATCHLIST_FILTER)
                            )
                    )
                }
            }
        }
    }

    /**
     * With BUFFERED, sends succeed without suspending until the buffer fills, so events wait for a
     * collector. receiveAsFlow hands each event to exactly one collector.
     */
    internal val _events = Channel<DownloadEvent>(Channel.BUFFERED)
    val events: Flow<DownloadEvent> = _events.receiveAsFlow()

    fun onAction(action: LibraryAction) {
        when (action) {
            is RemoveContinueWatching -> viewModelScope.launch {
                removeProgress.deleteHistory(action.key)
            }
            is ToggleLibraryGrid -> viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // Flips the current value and persists it before updating the state. For
                    // example, gridMode true stores false, then shows false.
                    val newVal: Boolean = !(_uiState.value.gridMode)
                    setExtra(SettingsKeys.WATCHLIST_GRID, newVal)
                    _uiState.update { s ->
                        s.copy(gridMode = newVal)
                    }
                }
            }
            is SetSort -> {
                _uiState.update { it.copy(sort = action.sort) }
            }
            is LibraryFilter.Set -> {
                _uiState.update { it.copy(filter = action.filter) }
            }
            is SetTag -> viewModelScope.launch { UpdateWatchlistTagsCollector(action, this@LibraryViewModel) }
            is ClearLibraryWatchlist -> viewModelScope.launch {
                // Iterates over the watchlist as it stands when the action runs, removing items
                // one suspended call after another. The watchlist field itself changes only when
                // the observed watchlist flow emits.
                _uiState.value.watchlist.forEach { removeFromWatchlist(it.id, it.mediaType) }
            }
            is LibraryAction.PickRandomItem -> viewModelScope.launch { PickRandomItemCollector(this@LibraryViewModel) }
        }
    }
}
