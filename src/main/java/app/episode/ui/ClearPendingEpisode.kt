package app.episode.ui

/** The quality picker was closed without a pick; the pending episode is dropped. */
object ClearPendingEpisode : ScreenEvent
