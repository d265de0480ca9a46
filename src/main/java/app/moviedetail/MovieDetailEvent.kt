package app.moviedetail

/** User actions on the movie detail screen, and the one-off message the view model sends back. */
sealed interface MovieDetailEvent {
    data object RetryLoad : MovieDetailEvent
    data object ToggleWatchlist : MovieDetailEvent
    data object DownloadClick : MovieDetailEvent
    data object DismissDownloadOptions : MovieDetailEvent
    data object PauseDownload : MovieDetailEvent
    data object ResumeDownload : MovieDetailEvent
    data object CancelDownload : MovieDetailEvent
    data object ConfirmDeleteDownload : MovieDetailEvent
    data object DismissDeleteDialog : MovieDetailEvent

    /** Show the string resource [messageRes] once. */
    data class ShowMessage(val messageRes: Int) : MovieDetailDoubleTapAction
}
