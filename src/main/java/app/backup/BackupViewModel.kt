/*
 * Holds the backup screen's state and turns export and import requests into coroutines launched in
 * viewModelScope. The constructor seeds a zeroed state, then starts two collectors that keep the
 * watchlist count and stats current while the view model lives. ExportJob and ImportJob set
 * isWorking around the BackupManager call and report the outcome as a BackupMessage sent into
 * events. The screen reads state to render and eventFlow for one-time messages.
 */
package app.backup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.backup2.BackupManager
import app.search.WatchStatsSource
import app.search.WatchlistCountSource

import com.fentenex.cinema.domain.model.WatchStats

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class BackupViewModel : ViewModel
{
  val backupManager : BackupManager

  val uiState : MutableStateFlow<BackupUiState>

  val state : StateFlow<BackupUiState>

  val events : Channel<BackupMessage>

  val eventFlow : Flow<BackupMessage>

  fun onEvent(event : BackupEvent)
  {
    when(event)
    {
      is ExportRequest ->
      {
        viewModelScope.launch(block = ExportJob(this, event.uri))
      }

      is ImportRequest ->
      {
        viewModelScope.launch(block = ImportJob(this, event.uri))
      }
    }
  }

  constructor(backupManager : BackupManager, observeWatchlistCount : WatchlistCountSource, observeStats : WatchStatsSource) : super()
  {
    this.backupManager = backupManager
    this.uiState = MutableStateFlow(BackupUiState(isWorking = false, watchlistCount = 0, stats = WatchStats(0, 0.0, 0, 0)))
    this.state = this.uiState.asStateFlow()
    // BUFFERED lets send return without waiting while nothing collects, and receiveAsFlow hands
    // each message to exactly one collector, so a message is shown once.
    this.events = Channel(Channel.BUFFERED)
    this.eventFlow = this.events.receiveAsFlow()
    viewModelScope.launch(block = WatchlistCountCollector(observeWatchlistCount, this))
    viewModelScope.launch(block = StatsCollector(observeStats, this))
  }

}
