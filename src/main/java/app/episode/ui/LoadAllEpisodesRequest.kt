package app.episode.ui

/** The download-all confirmation was accepted. */
object LoadAllEpisodesRequest : ScreenEvent
