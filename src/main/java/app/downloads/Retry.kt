package app.downloads

/**
 * Asks to retry the download with this id.
 */
data class Retry(val id: String) : DownloadAction
