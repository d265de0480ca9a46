package app.episode.ui

/** The delete confirmation was dismissed; the parked download stays. */
object DismissDownloadOptions : ScreenEvent
