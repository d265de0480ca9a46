package app.cinema.state

/** Actions accepted by [WatchlistViewModel]. */
interface WatchlistAction

/** Switches the watchlist between grid and list. */
data object ToggleGridMode : WatchlistAction

/** Flips the online flag of the watchlist screen. */
data object ToggleOnline : WatchlistAction
