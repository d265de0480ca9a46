package app.browse

/** User intents accepted by the category and now-playing lists. */
sealed interface CategoryAction {
    data object LoadMore : CategoryAction
    data object Retry : CategoryAction
}
