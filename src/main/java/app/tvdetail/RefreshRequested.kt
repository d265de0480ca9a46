package app.tvdetail

/** The user asked to reload the show. */
object RefreshRequested : ScreenAction
