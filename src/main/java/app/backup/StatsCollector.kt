package app.backup

import app.search.ObserveStats

import kotlinx.coroutines.CoroutineScope

class StatsCollector : suspend (CoroutineScope) -> Unit
{
  override suspend fun invoke(scope : CoroutineScope)
  {
    // Sink kind 1 routes each stats value into the view model state.
    this.observeStats().collect(StateSink(this.viewModel, 1))
  }

  private val observeStats : ObserveStats
  private val viewModel : BackupViewModel

  constructor(observeStats : ObserveStats, backupViewModel : BackupViewModel)
  {
    this.observeStats = observeStats
    this.viewModel = backupViewModel
  }

}
