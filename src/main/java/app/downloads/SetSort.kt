package app.downloads

/**
 * Changes the sort order of the downloads list.
 */
data class SetSort(val sort: DownloadSort) : DownloadAction
