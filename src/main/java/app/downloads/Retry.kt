/*
 * Action that carries the id of a failed download to retry.
 */
package app.downloads

data class RetryAction(val id: String) : DownloadAction
