package app.tvdetail

/** The user switched hiding of watched episodes. */
object ToggleHideWatched : ScreenAction
