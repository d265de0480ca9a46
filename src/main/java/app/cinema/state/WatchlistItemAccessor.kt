package app.cinema.state

/**
 * Invoked per index by a lazy list; indexing the list throws for an out-of-range index.
 */
class WatchlistItemAccessor(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    // Content type for a lazy list item: the index is checked against the list, no type is given.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
