package app.downloads

/** What the progress screen of one download asks of its view model. */
interface DownloadEvent
