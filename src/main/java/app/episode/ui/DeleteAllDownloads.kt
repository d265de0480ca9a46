package app.episode.ui

/** Deletes every download of this season. */
object DeleteAllDownloads : ScreenEvent
