package app.tvdetail

/** The user tapped the watchlist button. */
object ToggleWatchlistRequested : ScreenAction
