package app.download

/**
 * Control request for one running download, read by the transfer between reads: none, pause or
 * cancel.
 */
enum class DownloadState { NONE, PAUSE, CANCEL }
