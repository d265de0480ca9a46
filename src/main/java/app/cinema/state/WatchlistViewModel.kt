/*
 * Holds the watchlist screen state in one MutableStateFlow, changes it only through update calls
 * and exposes it read-only. At construction it starts collecting observeWatchlist in
 * viewModelScope, and each emission replaces the list and clears the loading flag. onAction turns
 * each WatchlistAction into a state copy. Removal takes two steps: RequestRemove stores the
 * pending item, then ConfirmRemove clears it and launches RemoveItemCoroutine. Clearing uses the
 * dialog flag, then ConfirmClear hides the dialog and launches clearWatchlist.
 */
package app.cinema.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cinema.usecase.ClearWatchlist
import app.cinema.usecase.ObserveWatchlist
import app.search.WatchlistHolder2
import com.fentenex.cinema.domain.model.WatchlistFilter
import com.fentenex.cinema.domain.model.WatchlistSort
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * removeFromWatchlist is public because RemoveItemCoroutine reads it to reach the repository.
 */
class WatchlistViewModel(
    observeWatchlist: ObserveWatchlist,
    val removeFromWatchlist: WatchlistHolder2,
    val clearWatchlist: ClearWatchlist,
) : ViewModel() {

    /**
     * isLoading starts as true until observeWatchlist first emits; ALL and ADDED are the starting
     * filter and sort.
     */
    private val _uiState = MutableStateFlow(
        WatchlistUiState(
            watchlist = emptyList(),
            filter = WatchlistFilter.ALL,
            sort = WatchlistSort.ADDED,
            isLoading = true,
            gridMode = false,
            showClearDialog = false,
            removeProgress = null,
            isOnline = true,
        )
    )

    /** Read-only view of the watchlist screen state. */
    val uiState: StateFlow<WatchlistUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope and is cancelled when the view model is
            // cleared.
            observeWatchlist().collect { watchlist ->
                _uiState.update { it.copy(watchlist = watchlist, isLoading = false) }
            }
        }
    }

    fun onAction(action: WatchlistAction) {
        when (action) {
            is SetFilter -> { _uiState.update { it.copy(filter = action.filter) } }
            is SetSort -> { _uiState.update { it.copy(sort = action.sort, gridMode = false) } }
            ToggleGridMode -> { _uiState.update { it.copy(gridMode = !it.gridMode) } }
            ToggleOnline -> { _uiState.update { it.copy(isOnline = !it.isOnline) } }
            is RequestRemove -> _uiState.update { it.copy(removeProgress = action.item) }
            ConfirmRemove -> {
                // With no pending item, for example when ConfirmRemove arrives twice, the second
                // call returns without launching anything.
                val item = _uiState.value.removeProgress ?: return
                // The pending item is cleared before the removal is launched, so the confirmation
                // closes whatever the repository call later does.
                _uiState.update { it.copy(removeProgress = null) }
                viewModelScope.launch { RemoveItemCoroutine(this@WatchlistViewModel, item).run() }
            }
            is ShowClearDialogIntent -> _uiState.update { it.copy(showClearDialog = action.show) }
            ConfirmClear -> {
                // The dialog flag drops before the clear is launched; this class changes the
                // watchlist itself only in the init collector.
                _uiState.update { it.copy(showClearDialog = false) }
                viewModelScope.launch { clearWatchlist.clear() }
            }
        }
    }
}
