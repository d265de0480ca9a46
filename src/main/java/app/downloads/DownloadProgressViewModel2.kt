/*
 * Backs the downloads list screen with one MutableStateFlow of DownloadsUiState as the single
 * shared state, exposed read-only as uiState. The init block launches four collectors in
 * viewModelScope, for downloads, storage, network settings and connectivity, and passes each of
 * them this ViewModel. onAction turns each DownloadAction either into an immediate state copy
 * (dialogs, sheets, sort, filter, expanded groups) or into a coroutine that runs a helper or calls
 * the repository. Only the downloads collector's Job is kept, so RefreshAction can cancel it and
 * start it again.
 */
package app.downloads

import app.catalog.DownloadRepositoryImpl
import app.catalog.PauseAllDownloadsContinuation
import app.catalog.ResumeAllDownloadsContinuation
import app.search.ClearSessionUseCase
import app.search.DownloadDeleter
import app.search.DownloadRefresher
import app.search.DownloadsHolder
import app.search.PauseAllUseCase
import app.search.PauseDownloadUseCase
import app.search.SaveSessionUseCase
import app.search.StorageStatsQuery
import app.search.SubscriptionHolder
import app.search.UpdateAccountUseCase
import app.search.WatchlistHolder
import com.fentenex.cinema.domain.model.StorageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import netcheck.NetworkMonitor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/**
 * ViewModel for the Downloads screen.
 *
 * Observes downloads, storage, network settings and network status, and handles
 * pause/resume/cancel/retry/delete actions, pause-all / resume-all, show grouping,
 * sort and filter.
 */
class DownloadProgressViewModel2(
    private val observeDownloads: DownloadsHolder,
    observeStorageInfo: StorageStatsQuery,
    observeNetworkSettings: SubscriptionHolder,
    networkMonitor: NetworkMonitor,
    val pauseDownload: PauseDownloadUseCase,
    val resumeDownload: SaveSessionUseCase,
    val cancelDownload: WatchlistHolder,
    private val retryDownload: UpdateAccountUseCase,
    val deleteDownload: DownloadDeleter,
    val deleteAllDownloads: DownloadRefresher,
    private val pauseAll: PauseAllUseCase,
    private val resumeAll: ClearSessionUseCase,
) : ViewModel() {

    /**
     * This is left public, so code handed this ViewModel can write to it. showFilterSheet and
     * showWifiDialog are not passed here, so they start at their declared defaults.
     */
    val _uiState = MutableStateFlow(DownloadsUiState(
        items = emptyList(),
        storage = StorageInfo.Empty,
        sort = DownloadSort.RECENT,
        filter = DownloadFilter.ALL,
        isLoading = true,
        isOnline = true,
        wifiOnly = true,
        showSortSheet = false,
        itemToDelete = null,
        showToDelete = null,
        showDeleteAllDialog = false,
        expandedShows = emptySet(),
    ))
    val uiState: StateFlow<DownloadsUiState> = _uiState.asStateFlow()

    val events = Channel<DownloadAction>(Channel.BUFFERED).receiveAsFlow()

    /**
     * This holds only the downloads collector, so a refresh can restart it without touching the
     * storage, settings or network collectors.
     */
    private var loadJob: Job? = null

    /**
     * All four collectors live in viewModelScope and stop when the ViewModel is cleared. They
     * start side by side, with no order among them.
     */
    init {
        // Observe all downloads
        loadJob = viewModelScope.launch {
            LoadAllDownloads(observeDownloads, this@DownloadProgressViewModel2).run()
        }

        // Observe storage
        viewModelScope.launch {
            ObserveStorageFlow(observeStorageInfo, this@DownloadProgressViewModel2).run()
        }

        // Observe network settings for wifiOnly
        viewModelScope.launch {
            ObserveSettingsFlow(observeNetworkSettings, this@DownloadProgressViewModel2).run()
        }

        // Observe network status
        viewModelScope.launch {
            ObserveTransferFlow(networkMonitor, this@DownloadProgressViewModel2).run()
        }
    }

    /**
     * State-only branches change _uiState before this returns, through update's atomic
     * read-modify-write. Coroutine branches launch and return at once, so their effects arrive
     * later.
     */
    fun onAction(action: DownloadAction) {
        when (action) {
            is PauseAction -> {
                viewModelScope.launch {
                    SaveDownloadItem(this@DownloadProgressViewModel2, action).run()
                }
            }
            is ResumeAction -> {
                viewModelScope.launch {
                    DeleteDownloadItem(this@DownloadProgressViewModel2, action).run()
                }
            }
            is CancelAction -> {
                viewModelScope.launch {
                    UpdateDownloadItem(this@DownloadProgressViewModel2, action).run()
                }
            }
            is RetryAction -> {
                viewModelScope.launch {
                    // The use case's repository must be a DownloadRepositoryImpl; otherwise this
                    // cast throws inside the launched coroutine.
                    val retryRepo = retryDownload.repository as DownloadRepositoryImpl
                    retryRepo.retryDownload(action.id)
                }
            }
            PauseAllAction -> {
                viewModelScope.launch {
                    val pauseAllRepo = pauseAll.repository as DownloadRepositoryImpl
                    // The trailing () invokes the constructed continuation object, so the
                    // pause-all work runs on Dispatchers.IO rather than the caller's thread.
                    withContext(Dispatchers.IO) { PauseAllDownloadsContinuation(pauseAllRepo)() }
                }
            }
            ResumeAllAction -> {
                viewModelScope.launch {
                    val resumeAllRepo = resumeAll.repository as DownloadRepositoryImpl
                    withContext(Dispatchers.IO) { ResumeAllDownloadsContinuation(resumeAllRepo)() }
                }
            }
            is RequestDeleteAction -> {
                // Setting one delete target clears the other, so at most one of itemToDelete and
                // showToDelete is pending at a time.
                _uiState.update { it.copy(itemToDelete = action.item, showToDelete = null) }
            }
            is RequestDeleteGroupAction -> {
                _uiState.update { it.copy(itemToDelete = null, showToDelete = action.show) }
            }
            ConfirmDeleteAction -> {
                // Both targets are read before the clearing update below, which would otherwise
                // null them before DeleteGroupItems gets them.
                val item = _uiState.value.itemToDelete
                val show = _uiState.value.showToDelete
                _uiState.update { it.copy(itemToDelete = null, showToDelete = null) }

                viewModelScope.launch {
                    // If no request is pending, both item and show are null and are passed on
                    // unchanged.
                    DeleteGroupItems(item, show, this@DownloadProgressViewModel2).run()
                }
            }
            is ShowDeleteAll -> {
                _uiState.update { it.copy(showDeleteAllDialog = action.show) }
            }
            ClearCompletedAction -> {
                // The dialog closes before the launch, so the UI hides it whatever the clear-up
                // coroutine later does.
                _uiState.update { it.copy(showDeleteAllDialog = false) }
                viewModelScope.launch {
                    ClearCompletedDownloads(this@DownloadProgressViewModel2).run()
                }
            }
            is SetSortAction -> {
                // Choosing a sort also closes the sort sheet in the same copy.
                _uiState.update { it.copy(sort = action.sort, showSortSheet = false) }
            }
            is SetFilter -> {
                // As with sort, choosing a filter also closes the filter sheet.
                _uiState.update { it.copy(filter = action.filter, showFilterSheet = false) }
            }
            RefreshAction -> {
                // Reads the downloads again from the start.
                loadJob?.cancel()
                // Without the cancel above, the old and new LoadAllDownloads collectors would both
                // keep running against the same state.
                loadJob = viewModelScope.launch { LoadAllDownloads(observeDownloads, this@DownloadProgressViewModel2).run() }
            }
            ShowFilterAction -> {
                // This flips the current value, so two ShowFilterAction events in a row return the
                // sheet to where it was.
                _uiState.update { it.copy(showFilterSheet = !it.showFilterSheet) }
            }
            ShowWifiAction -> {
                _uiState.update { it.copy(showWifiDialog = !it.showWifiDialog) }
            }
            ToggleSortSheetAction -> {
                _uiState.update { it.copy(showSortSheet = !it.showSortSheet) }
            }
            is ToggleShowAction -> {
                _uiState.update {
                    val current = it.expandedShows
                    // This toggles set membership. With expandedShows {"show_7"}, toggling
                    // "show_7" gives an empty set and toggling "show_9" gives {"show_7",
                    // "show_9"}.
                    val newExpanded = if (action.showKey in current) {
                        current - action.showKey
                    } else {
                        current + action.showKey
                    }
                    it.copy(expandedShows = newExpanded)
                }
            }
        }
    }
}
