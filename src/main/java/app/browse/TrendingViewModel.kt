/*
 * Pages trending titles for a chosen scope and time window. The starting scope is the
 * TrendingFilter whose media type matches the route, or ALL. Each load cancels the previous job,
 * so only the newest request for a scope, window or page applies its result. Appearance emissions
 * change only the display flags. Parental settings emissions after the first restart paging from
 * page 1.
 */
package app.browse

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.download2.PagedMediaState
import app.search.DownloadsFlowProvider
import app.search.ObserveDownloadOptionsUseCase
import app.search.ObserveMoviesUseCase
import app.search.ObserveRecentSearchesUseCase
import app.search.SettingsFlowProvider
import com.fentenex.cinema.domain.model.TimeWindow
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class TrendingViewModel(
    savedStateHandle: SavedStateHandle,
    private val getTrendingAll: ObserveMoviesUseCase,
    private val getTrendingMovies: ObserveRecentSearchesUseCase,
    private val getTrendingTv: ObserveDownloadOptionsUseCase,
    observeAppearance: DownloadsFlowProvider,
    observeParental: SettingsFlowProvider,
) : ViewModel() {

    private val route: ScenaRoute.Trending = savedStateHandle.toRoute()

    private val state = MutableStateFlow(
        TrendingUiState(
            scope = TrendingFilter.entries.firstOrNull { filter -> filter.mediaType == route.mediaType }
                ?: TrendingFilter.ALL,
            window = TimeWindow.WEEK,
            paged = PagedMediaState(),
            showTitles = false,
            showRatings = true,
        ),
    )
    /**
     * Holds the in-flight load so the next loadTrending can cancel it.
     */
    private var loadJob: Job? = null

    val uiState: StateFlow<TrendingUiState> = state.asStateFlow()

    // The first parental settings emission belongs to the initial load.
    private var skipParentalReload = true

    init {
        viewModelScope.launch {
            observeAppearance().collect { appearance ->
                state.update {
                    it.copy(
                        showTitles = appearance.showTitlesUnderPosters,
                        showRatings = appearance.showRatingBadges,
                    )
                }
            }
        }
        viewModelScope.launch {
            observeParental.observeSettings().collect {
                // The first emission only clears the flag, since init already starts a page-1
                // load. Every later emission reloads from page 1.
                if (skipParentalReload) {
                    skipParentalReload = false
                } else {
                    loadTrending(reset = true)
                }
            }
        }
        loadTrending(reset = true)
    }

    private fun loadTrending(reset: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Scope, window and page are captured before the fetch. A change during the fetch
            // calls loadTrending again, which cancels this job instead of letting it apply stale
            // results.
            val currentState = state.value
            // For example, with page 3 loaded, a non-reset load requests page 4, while a reset
            // always requests page 1.
            val page = if (reset) 1 else currentState.paged.page + 1
            state.update { current ->
                current.copy(paged = current.paged.withLoading(reset))
            }
            val result = when (currentState.scope) {
                TrendingFilter.ALL -> getTrendingAll(currentState.window, page)
                TrendingFilter.MOVIES -> getTrendingMovies(currentState.window, page)
                TrendingFilter.TV -> getTrendingTv(currentState.window, page)
            }
            // The filter accepts every item, so trending results are appended or replaced
            // unfiltered.
            state.update { current ->
                current.copy(paged = current.paged.applyResult(result, reset) { true })
            }
        }
    }

    fun onAction(action: TrendingAction) {
        when (action) {
            is SelectMediaType -> {
                // Re-selecting the current scope does nothing, which keeps the pages already
                // loaded.
                if (action.scope != state.value.scope) {
                    state.update { it.copy(scope = action.scope) }
                    loadTrending(reset = true)
                }
            }

            is SetTimeWindow -> {
                if (action.window != state.value.window) {
                    state.update { it.copy(window = action.window) }
                    loadTrending(reset = true)
                }
            }

            LoadMore -> {
                // This skips requests past the last page. It also avoids a second load-more, which
                // would cancel the running one and request the same page again.
                if (state.value.paged.hasMorePages && state.value.paged.isLoadingMore.not()) {
                    loadTrending(reset = false)
                }
            }
            // Refresh restarts at page 1 only when nothing is loaded. Otherwise it requests the
            // next page without a reset.
            RefreshTrending -> loadTrending(reset = state.value.paged.items.isEmpty())
        }
    }
}
