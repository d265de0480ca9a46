package app.recent

import app.search2.RecentRemoved
import app.search2.RecentSelected

/** A recent query's click: kind 0 reopens the query, kind 1 removes it. */
class RecentSearchAction(
    private val kind: Int,
    private val query: String,
    private val onAction: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() = onAction(if (kind == 0) RecentSelected(query) else RecentRemoved(query))
}
