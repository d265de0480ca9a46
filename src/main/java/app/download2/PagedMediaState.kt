/*
 * Holds the immutable state of a paged media list and derives each next state from it: withLoading
 * marks a request as started, and applyResult folds in the provider's outcome. A first-page load
 * replaces everything, while later pages keep the existing items and report failures separately in
 * loadMoreError, so items already shown survive a failed append.
 */
package app.download2

import app.data.ErrorReason
import app.data.ErrorResult
import app.data.Idle
import app.data.Provider
import app.data.SuccessResult
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult

data class PagedMediaState(
    val items: List<Media> = emptyList(),
    val page: Int = 0,
    val totalPages: Int = 1,
    val totalResults: Int = 0,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: ErrorReason? = null,
    val loadMoreError: ErrorReason? = null
) {

    /**
     * The defaults, page 0 of 1, already report more pages, so a fresh state still asks for its
     * first page.
     */
    val hasMorePages: Boolean
        get() = page < totalPages

    fun withLoading(isFirstPage: Boolean): PagedMediaState {
        return if (isFirstPage) {
            // Equal to the default state with only isLoading set, dropping earlier items and
            // errors.
            PagedMediaState(
                items = emptyList(),
                page = 0,
                totalPages = 1,
                totalResults = 0,
                isLoading = true,
                isLoadingMore = false,
                error = null,
                loadMoreError = null
            )
        } else {
            copy(isLoadingMore = true, loadMoreError = null)
        }
    }

    fun applyResult(
        result: Provider<PagedResult<Media>>,
        isFirstPage: Boolean,
        predicate: (Media) -> Boolean
    ): PagedMediaState {
        return when (result) {
            is SuccessResult -> {
                val paged = result.data
                // The predicate thins only the new page; totalResults still comes from the
                // provider unfiltered.
                val filtered = paged.results.filter { predicate(it) }
                // Following pages are appended and de-duplicated by media type and id
                val mergedItems = if (isFirstPage) {
                    filtered
                } else {
                    (items + filtered).distinctBy { "${it.mediaType}_${it.id}" }
                }
                val nextTotalPages = paged.totalPages
                val nextTotalResults = paged.totalResults
                PagedMediaState(
                    items = mergedItems,
                    page = paged.page,
                    totalPages = nextTotalPages,
                    totalResults = nextTotalResults,
                    isLoading = false,
                    isLoadingMore = false,
                    error = null,
                    loadMoreError = null
                )
            }

            is ErrorResult -> {
                // A failure with nothing shown becomes the main error even on a later page;
                // otherwise the items stay and only loadMoreError is set.
                if (isFirstPage || items.isEmpty()) {
                    copy(
                        isLoading = false,
                        isLoadingMore = false,
                        error = result.error
                    )
                } else {
                    copy(
                        isLoading = false,
                        isLoadingMore = false,
                        loadMoreError = result.error
                    )
                }
            }

            // Idle leaves the state untouched, including any loading flags already set.
            Idle -> this
        }
    }
}
