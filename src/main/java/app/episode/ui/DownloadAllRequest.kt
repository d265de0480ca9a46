package app.episode.ui

/** Asks to download every aired episode not yet downloaded; the screen confirms with the size estimate. */
object DownloadAllRequest : ScreenEvent
