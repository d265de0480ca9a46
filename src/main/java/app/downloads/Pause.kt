/*
 * Action that carries the id of a download the user wants paused.
 */
package app.downloads

data class PauseAction(val id: String) : DownloadAction
