package app.episode.ui

/** Switches hiding of watched episodes. */
object ToggleHideWatched : ScreenEvent
