package app.downloads

/** Order of the completed downloads: newest, largest, or by title. */
enum class DownloadSort { RECENT, LARGEST, TITLE }
