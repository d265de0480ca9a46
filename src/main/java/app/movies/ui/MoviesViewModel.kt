/*
 * Holds the movie screen state and turns user intents into state changes and page loads. Init
 * starts genre loading, two settings observers and a first refresh. Every reload goes through
 * loadMovies, which cancels any running load so that only the newest one writes results.
 */
package app.movies.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download2.BrowseFilters
import app.download2.PagedMediaState
import app.search.DownloadsFlowProvider
import app.search.GetMovieGenres
import app.search.MediaDiscoverer
import app.search.MovieCategoryLoader
import app.search.SettingsFlowProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MoviesViewModel(
    val getMoviesByCategory: MovieCategoryLoader,
    val discoverMovies: MediaDiscoverer,
    val getMovieGenres: GetMovieGenres,
    val observeAppearance: DownloadsFlowProvider,
    val observeParental: SettingsFlowProvider,
) : ViewModel() {

    val state = MutableStateFlow(MoviesUiState(tab = MoviesTab.POPULAR, filters = BrowseFilters(), genres = emptyList(), paged = PagedMediaState(), showFilterSheet = false, showTitles = false, showRatings = true))

    /**
     * Read-only view for the UI; all writes go through state.
     */
    val uiState: StateFlow<MoviesUiState> = state.asStateFlow()

    var loadJob: Job? = null

    // When set, adult titles are hidden and excluded from discovery
    var excludeAdult = true

    init {
        viewModelScope.launch { LoadGenres(this@MoviesViewModel)() }
        viewModelScope.launch { ObserveAppearance(this@MoviesViewModel)() }
        viewModelScope.launch { ObserveParental(this@MoviesViewModel)() }
        loadMovies(true)
    }

    internal fun onIntent(intent: MoviesIntent) {
        when (intent) {
            is SelectTab    -> {
                // Reselecting the current tab does nothing unless filters are active, in which
                // case it clears them and reloads.
                if (intent.tab != state.value.tab || state.value.filters.hasActiveFilters()) {
                    state.update { it.copy(tab = intent.tab, filters = BrowseFilters()) }
                    loadMovies(reset = true)
                }
            }
            is FiltersApplied    -> {
                state.update { it.copy(filters = intent.filters, showFilterSheet = false) }
                loadMovies(reset = true)
            }
            OpenFilterSheet      -> state.update { it.copy(showFilterSheet = true) }
            CloseFilterSheet       -> state.update { it.copy(showFilterSheet = false) }
            // Each clear intent drops one filter field and reloads from the first page.
            ClearGenre          -> {
                state.update { it.copy(filters = it.filters.copy(genreId = null)) }
                loadMovies(reset = true)
            }
            ClearYear             -> {
                state.update { it.copy(filters = it.filters.copy(year = null)) }
                loadMovies(reset = true)
            }
            ClearMinRating          -> {
                state.update { it.copy(filters = it.filters.copy(minRating = null)) }
                loadMovies(reset = true)
            }
            LoadMore -> {
                // Skipped when no pages remain or a next-page load is already running, so repeated
                // scroll events request a page only once.
                if (state.value.paged.hasMorePages && !state.value.paged.isLoadingMore) {
                    loadMovies(reset = false)
                }
            }
            // With no items the list restarts; otherwise the next page is requested after the ones
            // already shown.
            Retry           -> loadMovies(reset = state.value.paged.items.isEmpty())
        }
    }

    fun loadMovies(reset: Boolean) {
        // Cancelling first keeps an older load from overwriting a newer one, for example when tabs
        // are switched mid-load.
        loadJob?.cancel()
        loadJob = viewModelScope.launch { LoadMovies(this@MoviesViewModel, reset)() }
    }
}
