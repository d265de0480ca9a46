/*
 * Runs one export: sets isWorking, calls exportBackup with the stored Uri, clears isWorking, and
 * sends a message chosen by the Boolean result.
 */
package app.backup

import android.net.Uri

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import com.fentenex.cinema.R

class ExportJob : suspend (CoroutineScope) -> Unit
{
  override suspend fun invoke(scope : CoroutineScope)
  {
    val uiState : MutableStateFlow<BackupUiState> = this.viewModel.uiState
    // The compareAndSet loop retries if another writer changed the state in between, so only
    // isWorking changes and count or stats updates made meanwhile are kept.
    do
    {
      val objectValue : BackupUiState = uiState.value
    }
    while (!uiState.compareAndSet(objectValue, objectValue.copy(isWorking = true)))

    val exported : Boolean = this.viewModel.backupManager.exportBackup(this.uri)

    do
    {
      val objectValue1 : BackupUiState = uiState.value
    }
    while (!uiState.compareAndSet(objectValue1, objectValue1.copy(isWorking = false)))

    // send may suspend while the buffered channel is full, until a collector reads.
    this.viewModel.events.send(BackupMessage(if (exported)
      R.string.backup_export_done
    else
      R.string.backup_failed))
  }

  private val viewModel : BackupViewModel
  private val uri : Uri

  constructor(backupViewModel : BackupViewModel, uri : Uri)
  {
    this.viewModel = backupViewModel
    this.uri = uri
  }

}
