package app.search2

/** Events the search screen sends to [SearchViewModel]. */
interface SearchEvent

/** The field's search key was pressed: saves the trimmed query and searches from page 1. */
internal data object SearchSubmitted : SearchEvent

/** Empties the field and the results. */
internal data object ClearQuery : SearchEvent

/** The end of the result list came into view. */
internal data object LoadMore : SearchEvent

/** Searches the current query again from page 1. */
internal data object Retry : SearchEvent

/** Deletes all recent searches. */
internal data object ClearRecentSearches : SearchEvent

/** Saves the trimmed query as a recent search without searching. */
internal data object SaveRecent : SearchEvent
