package app.tvdetail

/** The episode search query changed. */
internal data class QueryChanged(val query: String) : ScreenAction
