/*
 * Drives a genre browsing screen. The route in SavedStateHandle seeds the state, and loadGenres
 * and loadPage fill in genres and paged results from the movie or TV use cases, chosen by
 * mediaType. Two collectors started in init copy the appearance flags into state and track the
 * parental setting. onAction turns user actions into state updates and reloads.
 */
package app.browse

import app.download2.BrowseFilters
import app.download2.PagedMediaState
import app.search.DownloadsFlowProvider
import app.search.GetMovieGenres
import app.search.MediaDiscoverPager
import app.search.MediaDiscoverer
import app.search.ObserveHomeUseCase
import app.search.SettingsFlowProvider
import app.search.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GenreBrowseViewModel(
    savedStateHandle: SavedStateHandle,
    private val discoverMovies: MediaDiscoverer,
    private val discoverTv: MediaDiscoverPager,
    private val getMovieGenres: GetMovieGenres,
    private val getTvGenres: ObserveHomeUseCase,
    observeAppearance: DownloadsFlowProvider,
    observeParental: SettingsFlowProvider,
) : ViewModel() {

    /**
     * Holds the running page load; loadPage cancels it before starting another, so only the newest
     * request writes paged.
     */
    private var loadJob: Job? = null

    /**
     * Seeded from the GenreBrowse route arguments; genres stay empty until loadGenres finishes,
     * and the display flags keep these defaults until appearance emits.
     */
    private val state = MutableStateFlow(
        savedStateHandle.toRoute<ScenaRoute.GenreBrowse>().let { route ->
            GenreBrowseState(
                genreId = route.genreId,
                genreName = route.genreName,
                mediaType = MediaType.from(route.mediaType),
                genres = emptyList(),
                filters = BrowseFilters(),
                paged = PagedMediaState(),
                isLoading = false,
                showTitles = false,
                showRatings = true,
            )
        },
    )
    val uiState: StateFlow<GenreBrowseState> = state.asStateFlow()
    private var started = true

    /** Adult titles are left out of the list while the parental setting hides them. */
    var hideAdultContent = true

    init {
        viewModelScope.launch {
            observeAppearance().collect { appearance ->
                state.update { it.copy(showTitles = appearance.showTitlesUnderPosters, showRatings = appearance.showRatingBadges) }
            }
        }
        viewModelScope.launch {
            observeParental.observeSettings().collect {
                // Either the hide-adult option or kids mode turns hiding on.
                hideAdultContent = it.hideAdult || it.kidsMode
                // The first emission only carries the current settings; later ones reload the list.
                if (started) {
                    started = false
                } else {
                    loadPage(true)
                }
            }
        }
        // These calls do the first load, which is why the parental collector skips reloading on
        // its first value.
        loadGenres()
        loadPage(true)
    }

    fun loadPage(reset: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Loading is flagged before state is read, so current already includes it.
            state.update { it.copy(paged = it.paged.withLoading(reset)) }
            val current = state.value
            // A reset starts at page 1; otherwise the next page follows the stored one, e.g. page
            // 3 becomes 4.
            val page = if (reset) 1 else current.paged.page + 1
            // Any media type other than TV goes to the movie discoverer.
            val result = if (current.mediaType == MediaType.TV) {
                discoverTv(current.genreId, current.filters, page)
            } else {
                discoverMovies(current.genreId, current.filters, page)
            }
            // applyResult gets the reset flag and a predicate built from this view model with
            // selector 2.
            state.update { it.copy(paged = it.paged.applyResult(result, reset, TopRatedOrPopularLambda(this@GenreBrowseViewModel, 2) as (Media) -> Boolean)) }
        }
    }

    /** Holds the running genre load so a newer one can cancel it. */
    private var genresJob: Job? = null

    private fun loadGenres() {
        genresJob?.cancel()
        genresJob = viewModelScope.launch {
            // mediaType is read when the job runs, so after a type switch the new type's genres
            // are fetched; a failed result leaves an empty list.
            val genres = if (state.value.mediaType == MediaType.TV) getTvGenres() else getMovieGenres()
            state.update { it.copy(genres = genres.getOrNull().orEmpty()) }
        }
    }

    fun onAction(action: BrowseAction) {
        when (action) {
            is PopularSetMediaType -> {
                // Picking the current type again starts no reload.
                if (action.type != state.value.mediaType) {
                    state.update { it.copy(mediaType = action.type) }
                    loadGenres()
                    loadPage(true)
                }
            }
            is FiltersApplied -> {
                // Applying filters also clears isLoading, then restarts at page 1.
                state.update { it.copy(filters = action.filters, isLoading = false) }
                loadPage(true)
            }
            ShowLoading -> state.update { it.copy(isLoading = true) }
            HideLoading -> state.update { it.copy(isLoading = false) }
            LoadMore -> {
                // Skipped when no pages remain or one is already loading, since a new loadPage
                // would cancel that running load.
                if (state.value.paged.hasMorePages && !state.value.paged.isLoadingMore) {
                    loadPage(false)
                }
            }
            // With no items Refresh reloads from page 1; with items it requests the next page.
            Refresh -> loadPage(state.value.paged.items.isEmpty())
        }
    }
}
