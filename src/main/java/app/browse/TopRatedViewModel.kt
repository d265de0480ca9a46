/*
 * Backs the top-rated list for either movies or TV. The route supplies the starting media type.
 * The page loader is chosen per request from the current type, and its result merges into a
 * PagedMediaState inside a single StateFlow. Two settings flows are collected for the view model's
 * lifetime: one sets the poster title and rating flags, and the other sets the adult filter. load
 * is the only path that fetches, and it cancels any earlier job before starting.
 */
package app.browse

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.download2.PagedMediaState
import app.search.DownloadsFlowProvider
import app.search.ObserveGenresUseCase
import app.search.ObserveTvShowsUseCase
import app.search.SettingsFlowProvider
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the top-rated surface for either movies or TV.
 */
internal class TopRatedViewModel(
    savedStateHandle: SavedStateHandle,
    private val topRatedMovies: ObserveGenresUseCase,
    private val topRatedTv: ObserveTvShowsUseCase,
    observeAppearance: DownloadsFlowProvider,
    observeParental: SettingsFlowProvider,
) : ViewModel() {

    private val _state = MutableStateFlow(
        TopRatedUiState(
            mediaType = MediaType.from(savedStateHandle.toRoute<ScenaRoute.TopRated>().mediaType),
            paged = PagedMediaState(),
            showTitles = false,
            showRatings = true,
        )
    )

    val uiState: StateFlow<TopRatedUiState> = _state.asStateFlow()

    /** When true, adult titles are dropped from loaded pages. */
    var hideAdultContent = true

    private var loadJob: Job? = null

    init {
        observeAppearance()
            .onEach { _state.update { current -> current.copy(showTitles = it.showTitlesUnderPosters, showRatings = it.showRatingBadges) } }
            .launchIn(viewModelScope)
        observeParental.observeSettings()
            .onEach { hideAdultContent = it.hideAdult || it.kidsMode }
            .launchIn(viewModelScope)

        // The initial request runs once the collectors are launched. Until the parental flow
        // emits, adult titles are hidden by default.
        load(isRefresh = true)
    }

    /** Fires a page load and cancels any load already in flight. */
    fun load(isRefresh: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _state.update { it.copy(paged = it.paged.withLoading(isRefresh)) }
            val current = _state.value
            // The page is computed from state read after the loading flag was set. A refresh asks
            // for 1, and otherwise the stored page plus one is requested, so 4 follows 3.
            val nextPage = if (isRefresh) 1 else current.paged.page + 1
            val result = when (current.mediaType) {
                MediaType.TV -> topRatedTv(page = nextPage)
                else -> topRatedMovies(page = nextPage)
            }
            // Only items with a non-blank poster are kept, and adult items are also dropped while
            // hideAdultContent is true. That flag is checked as each item is tested, not when the
            // request began.
            _state.update {
                it.copy(
                    paged = it.paged.applyResult(
                        result = result,
                        isFirstPage = isRefresh,
                        predicate = { item -> !item.posterPath.isNullOrBlank() && (!hideAdultContent || !item.adult) },
                    )
                )
            }
        }
    }

    fun onAction(action: TopRatedAction) {
        when (action) {
            is TopRatedAction.SetMediaType -> {
                // The same type is ignored. Otherwise the type is stored first so load fetches it,
                // and load cancels any running request for the previous type.
                if (action.type != _state.value.mediaType) {
                    _state.update { it.copy(mediaType = action.type) }
                    load(isRefresh = true)
                }
            }

            TopRatedAction.LoadMore -> {
                val current = _state.value
                // This prevents duplicate page requests while one is in progress and stops paging
                // once no pages remain.
                if (current.paged.hasMorePages && !current.paged.isLoadingMore) {
                    load(isRefresh = false)
                }
            }

            // With an empty list, Refresh restarts at page 1. Otherwise it simply loads the
            // following page.
            TopRatedAction.Refresh -> load(isRefresh = _state.value.paged.items.isEmpty())
        }
    }
}
