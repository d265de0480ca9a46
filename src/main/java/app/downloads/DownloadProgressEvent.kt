package app.downloads

/** One-off effects of the progress screen of one download. */
sealed interface DownloadProgressEvent {
    /** The download is gone: leave the screen. */
    data object NavigateBack : DownloadProgressEvent
}
