/*
 * A screen event that carries only the id of one download.
 */
package app.episode.ui

data class OpenDownloadProgress(val downloadId: String) : ScreenEvent
