/*
 * Drives the watch-history screen. A collector started in init mirrors the observed history into a
 * StateFlow, and onEvent turns user events into state changes or launched repository calls.
 * Removal and clearing take two steps: a request stores pendingRemove or raises showClearDialog,
 * and the matching confirm event resets that field before launching the call. The delete and mark
 * calls never edit the lists directly; the lists change only when the observed history flow emits
 * again.
 */
package app.cinema.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.HistoryHolder
import app.search.WatchHistoryCleaner
import app.search.SaveSearchQueryUseCase
import app.search.WatchHistoryQuery2
import com.fentenex.cinema.domain.model.WatchProgress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HistoryViewModel(
    observeHistory: WatchHistoryQuery2,
    private val removeProgress: WatchHistoryCleaner,
    private val markCompleted: SaveSearchQueryUseCase,
    private val clearHistory: HistoryHolder
) : ViewModel() {

    /**
     * Starts with empty lists and isLoading true; the first history emission sets isLoading to
     * false, and nothing here sets it back.
     */
    private val _uiState =
        MutableStateFlow(ContinueWatchingUiState(
            inProgress = emptyList(),
            history = emptyList(),
            tab = LibraryTab.IN_PROGRESS,
            isLoading = true,
            pendingRemove = null,
            showClearDialog = false
        ))
    val uiState: StateFlow<ContinueWatchingUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Only uncompleted entries are mapped into inProgress; the history tab lists every
            // entry.
            observeHistory.observeWatchHistory().collect { history ->
                _uiState.update { it.copy(
                    inProgress = history.filter { !it.completed },
                    history = history,
                    isLoading = false
                ) }
            }
        }
    }

    fun onEvent(event: HistoryEvent) {
        when (event) {
            is SetTabAction -> _uiState.update { it.copy(tab = event.tab) }
            is RequestRemoveAction -> _uiState.update {
                it.copy(pendingRemove = event.progress)
            }
            ConfirmRemove -> {
                // A confirm without a stored request returns early. For example, two ConfirmRemove
                // events in a row delete once, because the first nulls pendingRemove before
                // launching.
                val pending: WatchProgress = _uiState.value.pendingRemove ?: return
                _uiState.update { it.copy(pendingRemove = null) }
                // The entry is captured in pending before the state is cleared, so the launched
                // delete does not depend on later state.
                viewModelScope.launch { removeProgress.deleteHistory(pending.key) }
            }
            is MarkWatchedAction -> viewModelScope.launch {
                // Nothing in the state changes here. Once history re-emits with the entry
                // completed, the filter in init drops it from inProgress.
                markCompleted(event.progress.key)
            }
            is ShowClearDialogAction -> _uiState.update { it.copy(showClearDialog = event.show) }
            ConfirmClear -> {
                    // The dialog is hidden first, so it closes at once, however long clearAll
                    // takes.
                    _uiState.update { it.copy(showClearDialog = false) }
                viewModelScope.launch { clearHistory.repository.clearAll() }
            }
        }
    }
}
