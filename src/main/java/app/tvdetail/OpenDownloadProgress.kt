/*
 * A detail event that carries only the id of a download item.
 */
package app.tvdetail

data class OpenDownloadProgress(val downloadId: String) : DetailEvent
