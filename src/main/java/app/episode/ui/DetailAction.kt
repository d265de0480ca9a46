package app.episode.ui

/**
 * Marker type for one-off events the season screen's view model sends to its screen; they travel
 * on the same channel type as the screen's events, so it is a [ScreenEvent] too.
 */
interface DetailAction : ScreenEvent
