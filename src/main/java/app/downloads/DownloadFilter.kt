package app.downloads

/** Which completed downloads the list shows. */
enum class DownloadFilter { ALL, MOVIES, EPISODES }
