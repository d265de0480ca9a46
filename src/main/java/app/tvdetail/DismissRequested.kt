package app.tvdetail

/** The user dismissed the screen's dialog. */
object DismissRequested : ScreenAction
