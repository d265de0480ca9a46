package app.tvdetail

/** The download options sheet was dismissed. */
object DismissDownloadOptions : ScreenAction
