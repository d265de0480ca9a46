package app.downloads

/**
 * Asks to resume the download with this id.
 */
data class Resume(val id: String) : DownloadAction
