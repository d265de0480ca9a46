package app.browse

/** User intents accepted by [GenreBrowseViewModel]. */
sealed interface BrowseAction

/** Marks the list as loading, e.g. while the filter sheet applies. */
data object ShowLoading : BrowseAction

/** Clears the loading mark set by [ShowLoading]. */
data object HideLoading : BrowseAction

/** Reloads when nothing is shown, else asks for the next page. */
data object Refresh : BrowseAction

/** Asks for the next page of a paged list. */
data object LoadMore : BrowseAction, TrendingAction
