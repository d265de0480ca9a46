/*
 * Action that carries the key of the show group to expand or collapse.
 */
package app.downloads

data class ToggleShowAction(val showKey: String) : DownloadAction
