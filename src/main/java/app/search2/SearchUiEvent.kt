/*
 * The companion members map the screen's names onto the concrete search events. For example,
 * SearchUiEvent.Submit yields SearchSubmitted, and QueryChanged builds a new event on each call.
 */
package app.search2

/** The events the search screen sends, under the names the screen uses for them. */
interface SearchUiEvent : SearchEvent {
    companion object {
        fun QueryChanged(query: String): SearchEvent = app.search2.QueryChanged(query)
        val Submit: SearchEvent get() = SearchSubmitted
        val LoadMore: SearchEvent get() = app.search2.LoadMore
        val Retry: SearchEvent get() = app.search2.Retry
    }
}
