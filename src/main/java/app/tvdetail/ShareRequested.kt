package app.tvdetail

/** The user tapped share. */
object ShareRequested : ScreenAction
