package app.downloads

/** Asks the downloads screen for its clear-all confirmation (RouteDispatcher's default index). */
data object ClearDownloadsDialog : DownloadEvent
