package app.moviedetail

/** The movie reviews destination as RouteDispatcher (index 22) hands it on. */
data object MovieReviewsRoute
