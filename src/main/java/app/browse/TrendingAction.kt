package app.browse

/** User intents accepted by [TrendingViewModel]. */
sealed interface TrendingAction

/** Shows the trending list of another scope. */
data class SelectMediaType(val scope: TrendingFilter) : TrendingAction

/** Reloads when nothing is shown, else asks for the next page. */
data object RefreshTrending : TrendingAction
