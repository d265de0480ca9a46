package app.downloads

/**
 * Asks to cancel the download with this id.
 */
data class Cancel(val id: String) : DownloadAction
