package app.tvdetail

/** The TV detail destination as RouteDispatcher (index 23) hands it on. */
data object TvDetailRoute
