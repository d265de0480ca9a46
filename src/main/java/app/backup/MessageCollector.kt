/*
 * Each emit resolves the message's string resource through the stored Context and shows it in the
 * snackbar host. Kind 0 casts values to BackupMessage and every other kind to ShowMessage, so the
 * caller must match kind to the flow's element type. Because showSnackbar suspends until the
 * snackbar goes away, the next message is taken only after the current one is gone.
 */
package app.backup

import android.content.Context

import androidx.compose.material3.SnackbarHostState

import app.home.ShowMessage

import kotlinx.coroutines.flow.FlowCollector

// Shows each emitted message as a snackbar; `kind` selects the message type
class MessageCollector : FlowCollector<Any?>
{
  private val kind : Int
  private val snackbarHostState : SnackbarHostState
  private val context : Context

  constructor(snackbarHostState : SnackbarHostState, context : Context, kind : Int)
  {
    this.kind = kind
    this.snackbarHostState = snackbarHostState
    this.context = context
  }

  override suspend fun emit(value : Any?)
  {
    when(this.kind)
    {
      0 ->
      {
        val message : BackupMessage = value as BackupMessage
        this.snackbarHostState.showSnackbar(this.context.getString(message.messageRes))
      }

      else ->
      {
        val message : ShowMessage = value as ShowMessage
        this.snackbarHostState.showSnackbar(this.context.getString(message.messageRes))
      }
    }
  }

}
