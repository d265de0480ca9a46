package app.moviedetail

/**
 * As a data class, two instances with the same downloadId compare equal.
 */
data class OpenDownloadProgress(val downloadId: String) : MovieDetailDoubleTapAction
