/*
 * Backs one category grid of movies or TV shows. The category key, media type and title come from
 * the navigation route. Pages come from the movie or TV category loader and are merged into a
 * PagedMediaState held in one StateFlow. Appearance and parental settings flows update the display
 * flags and the adult filter for the view model's lifetime. Every fetch goes through load, which
 * cancels the previous job so only the newest request stays active, and onAction decides when a
 * load-more or retry should call it.
 */
package app.browse

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.download2.PagedMediaState
import app.search.DownloadsFlowProvider
import app.search.MovieCategoryLoader
import app.search.LoadTvCategoryUseCase
import app.search.SettingsFlowProvider
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.MovieCategory
import com.fentenex.cinema.domain.model.TvCategory
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.fentenex.cinema.R

/**
 * Drives a single movie/TV category grid, loading one page at a time.
 */
internal class CategoryViewModel2(
    savedStateHandle: SavedStateHandle,
    private val moviesByCategory: MovieCategoryLoader,
    private val tvByCategory: LoadTvCategoryUseCase,
    observeAppearance: DownloadsFlowProvider,
    observeParental: SettingsFlowProvider,
) : ViewModel() {

    /**
     * The initial state is built only from the route. categoryEmptyMessage picks the title
     * resource, so "top_rated" maps to its own string, while an unknown key falls back to popular
     * shows for TV and popular movies otherwise. Titles stay hidden and ratings stay shown until
     * the appearance flow emits.
     */
    private val _state = savedStateHandle.toRoute<ScenaRoute.Category>().let { route ->
        MutableStateFlow(
            CategoryUiState(
                categoryKey = route.categoryKey,
                mediaType = MediaType.from(route.mediaType),
                customTitle = route.title,
                titleRes = categoryEmptyMessage(route.categoryKey, MediaType.from(route.mediaType)),
                paged = PagedMediaState(),
                showTitles = false,
                showRatings = true,
            )
        )
    }

    val uiState: StateFlow<CategoryUiState> = _state.asStateFlow()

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

        // The first page is requested after both settings collectors are launched. Until the
        // parental flow emits, hideAdultContent keeps its default of true, so adult titles are
        // filtered out.
        load(isRefresh = true)
    }

    /** Cancels any load in flight and fetches the first or the next page of the category. */
    fun load(isRefresh: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _state.update { it.copy(paged = it.paged.withLoading(isRefresh)) }
            // The state is read after the loading flag is set, so the page number comes from the
            // latest state. With page 3 loaded, a load-more asks for page 4, while a refresh
            // always asks for page 1.
            val current = _state.value
            val nextPage = if (isRefresh) 1 else current.paged.page + 1
            val result = when (current.mediaType) {
                MediaType.TV -> tvByCategory(
                    category = TvCategory.from(current.categoryKey),
                    page = nextPage,
                )

                else -> moviesByCategory.loadCategory(
                    category = MovieCategory.from(current.categoryKey),
                    page = nextPage,
                )
            }
            // The predicate drops items with a null or blank poster and, while hideAdultContent is
            // true, adult items. The flag is read when the predicate runs, not when the load
            // began.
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

    fun onAction(action: CategoryAction) {
        when (action) {
            CategoryAction.LoadMore -> {
                val current = _state.value.paged
                // Ignored while a load is running or when no further pages remain.
                if (current.hasMorePages && !current.isLoadingMore) load(isRefresh = false)
            }

            // When nothing has loaded, a retry starts over at page 1. Otherwise it requests the
            // page after the last one, as a load-more would, but it skips the hasMorePages and
            // isLoadingMore checks.
            CategoryAction.Retry -> load(isRefresh = _state.value.paged.items.isEmpty())
        }
    }
}

/** String resource id for the given category key. */
private fun categoryEmptyMessage(categoryKey: String, mediaType: MediaType): Int = when (categoryKey) {
    "on_the_air" -> R.string.category_on_the_air
    "top_rated" -> R.string.category_top_rated
    "airing_today" -> R.string.category_airing_today
    "now_playing" -> R.string.category_now_playing
    "upcoming" -> R.string.category_upcoming
    "trending" -> R.string.category_trending
    else -> if (mediaType == MediaType.TV) R.string.category_popular_shows else R.string.category_popular_movies
}
