/*
 * Holds one page of catalogue results with its paging totals; map converts the items while keeping
 * the page number and totals.
 */
package com.fentenex.cinema.domain.model

/** One page of a paged catalogue answer. */
data class PagedResult<out T>(
    val page: Int,
    val results: List<T>,
    val totalPages: Int,
    val totalResults: Int,
) {
    fun <R> map(transform: (T) -> R): PagedResult<R> =
        PagedResult(page, results.map(transform), totalPages, totalResults)

    companion object {
        // Page 1 with no results and zero totals.
        fun <T> empty(): PagedResult<T> = PagedResult(1, emptyList(), 0, 0)
    }
}
