/*
 * Collects the watchlistCount flow in viewModelScope and hands each value to a StateSink built
 * with the view model and kind 0. Collection stops when the flow completes or the view model's
 * scope is cancelled.
 */
package app.backup

import app.search.WatchlistCountSource

import kotlinx.coroutines.CoroutineScope

class WatchlistCountCollector : suspend (CoroutineScope) -> Unit
{
  override suspend fun invoke(scope : CoroutineScope)
  {
    this.observeWatchlistCount.watchlistCount().collect(StateSink(this.viewModel, 0))
  }

  private val observeWatchlistCount : WatchlistCountSource
  private val viewModel : BackupViewModel

  constructor(observeWatchlistCount : WatchlistCountSource, backupViewModel : BackupViewModel)
  {
    this.observeWatchlistCount = observeWatchlistCount
    this.viewModel = backupViewModel
  }

}
