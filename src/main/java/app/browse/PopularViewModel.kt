/*
 * Backs the popular titles list for either movies or TV. The starting media type comes from the
 * navigation route. Pages come from the popular TV or popular movies loader and merge into a
 * PagedMediaState exposed as one StateFlow. Appearance and parental settings are collected for the
 * view model's lifetime. Every fetch runs through load, which cancels the previous request first.
 */
package app.browse

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.download2.PagedMediaState
import app.search.DownloadsFlowProvider
import app.search.PopularMoviesLoader
import app.search.LoadPopularTvUseCase
import app.search.SettingsFlowProvider
import com.fentenex.cinema.domain.model.Media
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
import app.search.invoke

/**
 * Drives the popular-titles surface for either movies or TV.
 */
internal class PopularViewModel(
    savedStateHandle: SavedStateHandle,
    private val popularMovies: PopularMoviesLoader,
    private val popularTv: LoadPopularTvUseCase,
    observeAppearance: DownloadsFlowProvider,
    observeParental: SettingsFlowProvider,
) : ViewModel() {

    private val _state = MutableStateFlow(
        PopularUiState(
            mediaType = MediaType.from(savedStateHandle.toRoute<ScenaRoute.Popular>().mediaType),
            paged = PagedMediaState(),
            showTitles = false,
            showRatings = true,
        )
    )

    val uiState: StateFlow<PopularUiState> = _state.asStateFlow()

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

        // The first page loads as soon as the view model is created. hideAdultContent starts as
        // true, so adult titles are filtered until the settings flow says otherwise.
        load(isRefresh = true)
    }

    /** Fires a page load and cancels any load already in flight. */
    fun load(isRefresh: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _state.update { it.copy(paged = it.paged.withLoading(isRefresh)) }
            val current = _state.value
            // A refresh always requests page 1, and a load-more requests one past the stored page.
            // For example, with page 2 stored, it requests page 3.
            val nextPage = if (isRefresh) 1 else current.paged.page + 1
            val result = when (current.mediaType) {
                MediaType.TV -> popularTv(page = nextPage)
                else -> popularMovies(page = nextPage)
            }
            // Items are kept or dropped by a MediaActionHandler built with this view model and
            // variant 1, cast to a Media predicate. isRefresh is passed as isFirstPage, so a
            // refresh is applied as the first page.
            _state.update {
                it.copy(
                    paged = it.paged.applyResult(
                        result = result,
                        isFirstPage = isRefresh,
                        predicate = MediaActionHandler(this@PopularViewModel, 1) as (Media) -> Boolean,
                    )
                )
            }
        }
    }

    fun onAction(action: PopularAction) {
        when (action) {
            is PopularAction.SetMediaType -> {
                // Choosing the type already shown does nothing. A new type is written to state
                // before load runs, so the fetch reads it, and load cancels any request still
                // running for the old type.
                if (action.type != _state.value.mediaType) {
                    _state.update { it.copy(mediaType = action.type) }
                    load(isRefresh = true)
                }
            }

            PopularAction.LoadMore -> {
                val current = _state.value
                if (current.paged.hasMorePages && !current.paged.isLoadingMore) {
                    load(isRefresh = false)
                }
            }

            // A refresh restarts at page 1 only when the list is empty. Otherwise it fetches the
            // next page without checking hasMorePages.
            PopularAction.Refresh -> load(isRefresh = _state.value.paged.items.isEmpty())
        }
    }
}
