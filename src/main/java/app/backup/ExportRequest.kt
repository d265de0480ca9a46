/*
 * Export event holding the Uri that is later given to exportBackup; toString prints Export(uri=…).
 */
package app.backup

import android.net.Uri

data class ExportRequest(val uri : Uri) : BackupEvent
{
  override fun toString() : String
  {
    return "Export(uri=" + this.uri + ")"
  }

}
