package app.recent

/** What the recent-searches list shows: the saved queries, newest first. */
data class RecentSearchesUiState(val queries: List<String>)
