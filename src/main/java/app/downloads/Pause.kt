package app.downloads

/**
 * Asks to pause the download with this id.
 */
data class Pause(val id: String) : DownloadAction
