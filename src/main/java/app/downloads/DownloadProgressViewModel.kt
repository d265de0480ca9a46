/*
 * Holds the state of the progress page for one download, whose id comes from the navigation route.
 * Three coroutines start in init. Two of them collect the download flow and the network settings
 * flow through DownloadStateCollector, told apart by 0 and 1, and the third creates a
 * SpeedHistoryPollingContinuation for this view model. User events either flip a dialog flag or
 * launch the matching use case. After a confirmed cancel or delete, a NavigateBack event is sent
 * through a buffered channel so the screen leaves once that work returns.
 */
package app.downloads

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.search.DownloadByIdQuery
import app.search.DownloadDeleter
import app.search.PauseDownloadUseCase
import app.search.SaveSessionUseCase
import app.search.SubscriptionHolder
import app.search.UpdateAccountUseCase
import app.search.WatchlistHolder
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Suppress("LongParameterList")
class DownloadProgressViewModel(
    savedStateHandle: SavedStateHandle,
    observeDownload: DownloadByIdQuery,
    observeNetworkSettings: SubscriptionHolder,
    private val pauseDownload: PauseDownloadUseCase,
    private val resumeDownload: SaveSessionUseCase,
    private val retryDownload: UpdateAccountUseCase,
    private val cancelDownload: WatchlistHolder,
    private val deleteDownload: DownloadDeleter
) : ViewModel() {

    /**
     * Read once at construction; every action below targets this single id.
     */
    private val downloadId: String = savedStateHandle.toRoute<ScenaRoute.DownloadProgress>().downloadId

    /**
     * The page starts out loading, with no item, no speed samples, both dialogs hidden and zero
     * elapsed time.
     */
    val _uiState = MutableStateFlow(
        DownloadProgressUiState(
            item = null,
            isLoading = true,
            notFound = false,
            speedHistory = emptyList(),
            wifiOnly = true,
            showDeleteDialog = false,
            showCancelDialog = false,
            elapsedMs = 0L
        )
    )
    val uiState: StateFlow<DownloadProgressUiState> = _uiState.asStateFlow()

    /**
     * A buffered channel lets send return without waiting for a collector until the buffer fills,
     * and receiveAsFlow delivers each event to only one collector, once.
     */
    private val _events = Channel<DownloadProgressEvent>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Collector kind 0 handles updates to the observed download.
            observeDownload(downloadId).collect(DownloadStateCollector(this@DownloadProgressViewModel, 0))
        }

        viewModelScope.launch {
            // Collector kind 1 handles the network settings stream.
            observeNetworkSettings.repository.network.collect(DownloadStateCollector(this@DownloadProgressViewModel, 1))
        }

        viewModelScope.launch {
            SpeedHistoryPollingContinuation(this@DownloadProgressViewModel)
        }
    }

    fun onEvent(action: DownloadEvent) {
        when (action) {
            is PauseAction2 -> viewModelScope.launch {
                pauseDownload(downloadId)
            }
            ResumeEvent -> viewModelScope.launch {
                resumeDownload.saveSession(downloadId)
            }
            RetryEvent -> viewModelScope.launch {
                retryDownload.repository.restartDownload(downloadId)
            }
            is ShowCancelDialog -> {
                _uiState.update { it.copy(showCancelDialog = action.show) }
            }
            ConfirmCancelEvent -> {
                // The dialog closes at once, before the cancel call has finished.
                _uiState.update { it.copy(showCancelDialog = false) }
                viewModelScope.launch {
                    cancelDownload(downloadId)
                    // Sent only after cancel returns, so if cancel throws, the coroutine fails and
                    // no navigation happens.
                    _events.send(DownloadProgressEvent.NavigateBack)
                }
            }
            is ShowDeleteDialog -> {
                _uiState.update { it.copy(showDeleteDialog = action.show) }
            }
            ConfirmDeleteEvent -> {
                // The dialog closes at once, before deleteDownload runs.
                _uiState.update { it.copy(showDeleteDialog = false) }
                viewModelScope.launch {
                    deleteDownload.deleteDownload(downloadId)
                    // Navigation waits for the delete call to return, the same as in the cancel
                    // path.
                    _events.send(DownloadProgressEvent.NavigateBack)
                }
            }
        }
    }
}
