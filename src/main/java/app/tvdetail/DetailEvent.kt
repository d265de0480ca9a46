package app.tvdetail

/**
 * Marker type for one-off events the TV detail view model sends to its screen.
 */
interface DetailEvent
