package app.episode.ui

/**
 * Marker type for one-off events the season screen's view model sends to its screen.
 */
interface DetailAction
