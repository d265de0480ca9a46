package app.downloads

/** Asks the downloads screen for its sort sheet (RouteDispatcher index 25). */
data object DownloadsSortSheet : DownloadEvent
