/*
 * Records the text of one search query with the time it was searched.
 */
package app.download.entity

data class RecentSearchEntity(
    val query: String,
    val searchedAt: Long,
)
