package app.backup

import com.fentenex.cinema.domain.model.WatchStats

/**
 * Backup screen snapshot: busy flag, watchlist count and watch stats.
 */
data class BackupUiState(
  val isWorking : Boolean,
  val watchlistCount : Int,
  val stats : WatchStats
)
