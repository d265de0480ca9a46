/*
 * Mirrors ExportJob for restores: isWorking is true only while importBackup runs, and afterwards a
 * done or failure message is queued on the view model's channel.
 */
package app.backup

import android.net.Uri

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import com.fentenex.cinema.R

class ImportJob : suspend (CoroutineScope) -> Unit
{
  override suspend fun invoke(scope : CoroutineScope)
  {
    val uiState : MutableStateFlow<BackupUiState> = this.viewModel.uiState
    do
    {
      val objectValue : BackupUiState = uiState.value
    }
    while (!uiState.compareAndSet(objectValue, objectValue.copy(isWorking = true)))

    // A false result selects backup_failed, the same message export uses when it fails.
    val imported : Boolean = this.viewModel.backupManager.importBackup(this.uri)

    // Cleared with the same retrying compareAndSet loop, so fields written meanwhile survive.
    do
    {
      val objectValue1 : BackupUiState = uiState.value
    }
    while (!uiState.compareAndSet(objectValue1, objectValue1.copy(isWorking = false)))

    this.viewModel.events.send(BackupMessage(if (imported)
      R.string.backup_import_done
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
