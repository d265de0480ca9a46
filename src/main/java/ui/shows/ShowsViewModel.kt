/*
 * Drives the TV browse screen. It keeps one ShowsUiState flow, loads genres once, and mirrors the
 * appearance and parental settings into its state. UI intents go through handleIntent, which edits
 * state and calls reload. Reload chooses the category source or the discover source from the
 * filters and screens the results with ShowsCallback.
 */
package ui.shows

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download2.BrowseFilters
import app.download2.PagedMediaState
import app.search.DownloadsFlowProvider
import app.search.LoadTvCategoryUseCase
import app.search.MediaDiscoverPager
import app.search.ObserveHomeUseCase
import app.search.SettingsFlowProvider
import com.fentenex.cinema.domain.model.DiscoverFilters
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** State holder for the Movies/TV browse screen (wired for TV). */
class ShowsViewModel(
    private val getTvByCategory: LoadTvCategoryUseCase,
    private val discoverTv: MediaDiscoverPager,
    private val getTvGenres: ObserveHomeUseCase,
    private val observeAppearance: DownloadsFlowProvider,
    private val observeParental: SettingsFlowProvider,
) : ViewModel() {

    /**
     * Holds the load in flight; reload cancels it before starting a new one, so only the latest
     * request writes its page into state.
     */
    private var job: Job? = null
    private val mutableUiState =
        MutableStateFlow(
            ShowsUiState(
                tab = ShowsTab.POPULAR,
                filters = BrowseFilters(),
                genres = emptyList(),
                paged = PagedMediaState(),
                showFilterSheet = false,
                showTitles = false,
                // updated by the appearance flow
                showRatings = true,
            ),
        )
    val uiStateFlow = mutableUiState.asStateFlow()

    /**
     * While true, adult titles are left out of discover requests and hidden
     * from the results.
     */
    var initialLoad: Boolean = true

    init {
        // Load the TV genres once.
        viewModelScope.launch {
            // A failed genre request leaves the list empty, and nothing retries it.
            getTvGenres().getOrNull()?.let { genres ->
                mutableUiState.update { it.copy(genres = genres) }
            }
        }
        // Observe the global appearance preferences.
        viewModelScope.launch {
            // Each emission overwrites both flags, so the initial showRatings value only holds
            // until the first appearance value arrives.
            observeAppearance()
                .collect { appearance ->
                    mutableUiState.update {
                        it.copy(
                            showTitles = appearance.showTitlesUnderPosters,
                            showRatings = appearance.showRatingBadges,
                        )
                    }
                }
        }
        // Observe the parental setting too.
        viewModelScope.launch {
            // Either setting turns adult filtering on. The collector starts no reload, so results
            // already shown keep the old rule until the next load.
            observeParental.observeSettings().collect { initialLoad = it.hideAdult || it.kidsMode }
        }
        reload(reset = true)
    }

    /**
     * Cancels any running load and requests the first page when [reset],
     * else the next one, for the active tab and filters.
     */
    fun reload(reset: Boolean) {
        // Cancelling first stops a slower earlier request from writing its page over the results
        // of this one.
        job?.cancel()
        job =
            viewModelScope.launch {
                mutableUiState.update { it.copy(paged = it.paged.withLoading(reset)) }
                // This is read after the loading flag is set, so the tab, filters and page are
                // those current at the start of this load.
                val snapshot = mutableUiState.value
                // For example, with page 3 shown, a load-more asks for page 4, while a reset
                // always asks for page 1.
                val nextPage = if (reset) 1 else snapshot.paged.page + 1
                /**
                 * Branch per source: Discover runs only when the user set a real filter;
                 * otherwise browse the curated TV category.
                 */
                val result =
                    if (!snapshot.filters.hasActiveFilters()) {
                        getTvByCategory(snapshot.tab.category, nextPage)
                    } else {
                        val filters = snapshot.filters

                        // Only one genre is sent, wrapped in a list, and includeAdult is the
                        // inverse of initialLoad.
                        discoverTv.discoverMediaPage(
                            DiscoverFilters(
                                genreIds = filters.genreId?.let { listOf(it) } ?: emptyList(),
                                year = filters.year,
                                minRating = filters.minRating,
                                sort = filters.sort,
                                includeAdult = !initialLoad,
                            ),
                            nextPage,
                        )
                    }
                mutableUiState.update {
                    it.copy(
                        paged =
                            it.paged.applyResult(
                                result = result,
                                isFirstPage = reset,
                                predicate = { ShowsCallback(viewModel = this@ShowsViewModel, kind = 1)(it) == true },
                            ),
                    )
                }
            }
    }

    /**
     * Folds a UI [ShowsIntent] into state: tab and filter changes reload from
     * the first page, paging loads the next page, and sheet toggles only flip
     * a flag.
     */
    fun handleIntent(intent: ShowsIntent) {
        when (intent) {
            is SelectTab -> {
                val current = mutableUiState.value
                // Picking the same tab with no active filters does nothing. Picking the same tab
                // with filters clears them and reloads.
                if (intent.tab != current.tab || current.filters.hasActiveFilters()) {
                    mutableUiState.update { it.copy(tab = intent.tab, filters = BrowseFilters()) }
                    reload(reset = true)
                }
            }
            is FiltersApplied -> {
                // The sheet closes in the same update that stores the new filters.
                mutableUiState.update { it.copy(filters = intent.filters, showFilterSheet = false) }
                reload(reset = true)
            }
            OpenFilterSheet -> mutableUiState.update { it.copy(showFilterSheet = true) }
            CloseFilterSheet -> mutableUiState.update { it.copy(showFilterSheet = false) }
            ClearGenre -> {
                // Clearing one field keeps the others. Reload checks hasActiveFilters again, so
                // the source may switch back to category browsing.
                mutableUiState.update { it.copy(filters = it.filters.copy(genreId = null)) }
                reload(reset = true)
            }
            ClearYear -> {
                mutableUiState.update { it.copy(filters = it.filters.copy(year = null)) }
                reload(reset = true)
            }
            ClearMinRating -> {
                mutableUiState.update { it.copy(filters = it.filters.copy(minRating = null)) }
                reload(reset = true)
            }
            LoadMore -> {
                val paged = mutableUiState.value.paged
                // This skips the load when there are no more pages or a next page is already
                // loading. Because reload cancels the running job, a repeated call would otherwise
                // restart the request.
                if (paged.hasMorePages && !paged.isLoadingMore) {
                    reload(reset = false)
                }
            }
            // With no items, loading starts over from page 1; otherwise it retries the next page.
            RetryIfEmpty -> reload(reset = mutableUiState.value.paged.items.isEmpty())
        }
    }
}
