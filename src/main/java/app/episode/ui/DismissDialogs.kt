package app.episode.ui

/** Closes the download-all confirmation. */
object DismissDialogs : ScreenEvent
