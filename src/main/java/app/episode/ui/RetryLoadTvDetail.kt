package app.episode.ui

/** Retry loading the show and season. */
object RetryLoadTvDetail : ScreenEvent
