/*
 * Forwards every value of statsFlow to a StateSink built with the view model and kind 1, for as
 * long as the launching coroutine runs. WatchlistCountCollector follows the same pattern with kind
 * 0.
 */
package app.backup

import app.search.WatchStatsSource

import kotlinx.coroutines.CoroutineScope

class StatsCollector : suspend (CoroutineScope) -> Unit
{
  override suspend fun invoke(scope : CoroutineScope)
  {
    this.observeStats.statsFlow().collect(StateSink(this.viewModel, 1))
  }

  private val observeStats : WatchStatsSource
  private val viewModel : BackupViewModel

  constructor(observeStats : WatchStatsSource, backupViewModel : BackupViewModel)
  {
    this.observeStats = observeStats
    this.viewModel = backupViewModel
  }

}
