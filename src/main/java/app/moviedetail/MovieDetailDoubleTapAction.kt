package app.moviedetail

/** One-off events the movie detail view model sends to its screen. */
interface MovieDetailDoubleTapAction
