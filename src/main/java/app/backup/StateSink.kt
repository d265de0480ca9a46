package app.backup

import com.fentenex.cinema.domain.model.WatchStats
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Writes each value of an observed source into the backup screen state: kind 0 the watchlist
 * count, any other kind the watch stats.
 */
class StateSink(private val viewModel: BackupViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> viewModel.uiState.update { it.copy(watchlistCount = value as Int) }
            else -> viewModel.uiState.update { it.copy(stats = value as WatchStats) }
        }
    }
}
