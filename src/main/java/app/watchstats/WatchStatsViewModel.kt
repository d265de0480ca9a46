package app.watchstats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.WatchHistoryQuery2
import app.search.WatchStatsSource
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.domain.model.WatchStats
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

data class WatchStatsUiState(
    val stats: WatchStats = WatchStats(0, 0.0, 0, 0),
    val history: List<WatchProgress> = emptyList(),
    val isLoading: Boolean = true,
)

/** Viewing totals and the full watch history, both live from the watch_history table. */
class WatchStatsViewModel(
    observeStats: WatchStatsSource,
    observeHistory: WatchHistoryQuery2,
) : ViewModel() {
    private val _uiState = MutableStateFlow(WatchStatsUiState())
    val uiState: StateFlow<WatchStatsUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch { observeStats.statsFlow().collect { stats -> _uiState.update { it.copy(stats = stats, isLoading = false) } } }
        viewModelScope.launch { observeHistory.observeWatchHistory().collect { rows -> _uiState.update { it.copy(history = rows, isLoading = false) } } }
    }
}
