/*
 * Action that carries the id of a download the user wants cancelled.
 */
package app.downloads

data class CancelAction(val id: String) : DownloadAction
