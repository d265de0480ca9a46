package app.tvdetail

/** The user tapped play. */
object PlayRequested : ScreenAction
