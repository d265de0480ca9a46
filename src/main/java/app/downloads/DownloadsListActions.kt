package app.downloads

/** Reads the downloads again, so files removed from the disk drop out of the finished list. */
object RefreshAction : DownloadAction

/** Opens or closes the filter sheet of the finished downloads. */
object ShowFilterAction : DownloadAction

/** Opens or closes the note on the Wi-Fi-only setting. */
object ShowWifiAction : DownloadAction
