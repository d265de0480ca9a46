package app.moviedetail

/** The movie detail destination as RouteDispatcher (index 21) hands it on. */
data object MovieDetailRoute
