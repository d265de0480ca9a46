/*
 * Import event holding the Uri that is later given to importBackup; toString prints Import(uri=…).
 */
package app.backup

import android.net.Uri

data class ImportRequest(val uri : Uri) : BackupEvent
{
  override fun toString() : String
  {
    return "Import(uri=" + this.uri + ")"
  }

}
