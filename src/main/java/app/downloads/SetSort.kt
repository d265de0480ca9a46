/*
 * Action that carries the sort order the user picked for downloads.
 */
package app.downloads

data class SetSortAction(val sort: DownloadSort) : DownloadAction
