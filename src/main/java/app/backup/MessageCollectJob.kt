/*
 * Connects the view model's one-time messages to a snackbar host by collecting eventFlow with a
 * MessageCollector of kind 0, which expects BackupMessage values. collect returns only when the
 * coroutine is cancelled or the channel closes, so the job lasts as long as the coroutine that
 * runs it.
 */
package app.backup

import android.content.Context

import androidx.compose.material3.SnackbarHostState

import kotlinx.coroutines.CoroutineScope

class MessageCollectJob : suspend (CoroutineScope) -> Unit
{
  override suspend fun invoke(scope : CoroutineScope)
  {
    this.viewModel.eventFlow.collect(MessageCollector(this.snackbarHostState, this.context, 0))
  }

  private val viewModel : BackupViewModel
  private val snackbarHostState : SnackbarHostState
  private val context : Context

  constructor(backupViewModel : BackupViewModel, snackbarHostState : SnackbarHostState, context : Context)
  {
    this.viewModel = backupViewModel
    this.snackbarHostState = snackbarHostState
    this.context = context
  }

}
