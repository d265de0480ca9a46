package app.episode.ui

/** The name the season screen's helpers use for its view model. */
typealias EpisodeViewModel = DetailViewModel
