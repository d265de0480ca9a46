package app.cinema.state

/** Actions accepted by [WatchlistViewModel]. */
interface WatchlistAction
