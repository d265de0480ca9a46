package app.episode.ui

/** The deletion of the parked download was confirmed. */
object ClearPendingRequest : ScreenEvent
