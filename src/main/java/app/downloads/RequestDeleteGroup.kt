/*
 * Action asking to delete a whole show group, which may be null.
 */
package app.downloads

data class RequestDeleteGroupAction(val show: ShowGroup?) : DownloadAction
