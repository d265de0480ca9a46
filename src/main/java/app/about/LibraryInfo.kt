package app.about

/**
 * One entry of the About screen's library list: its name and project page.
 */
data class LibraryInfo(val name: String, val url: String)
