/*
 * Holds the search screen's state in one state flow and turns user events into paged media
 * searches. Collectors started in init keep recent searches and the adult-content flag up to date,
 * load a trending list once, and start a first-page search 400 ms after the query text stops
 * changing. Every search goes through startSearch, which cancels the previous search job before
 * launching the next one.
 */
package app.search2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.ErrorResult
import app.data.Idle
import app.data.SuccessResult
import app.search.DiscoverHolder
import app.search.DiscoverPageHolder
import app.search.ObserveFavoritesUseCase
import app.search.ObserveSettingsUseCase
import app.search.RemoveRecentSearchUseCase
import app.search.SearchMediaUseCase
import app.search.SettingsFlowProvider
import app.search.getOrNull
import com.fentenex.cinema.domain.model.SearchFilter
import com.fentenex.cinema.domain.model.SearchResult
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchViewModel @Inject constructor(
    private val search: SearchMediaUseCase,
    private val getTrending: ObserveFavoritesUseCase,
    private val observeRecent: DiscoverPageHolder,
    private val saveRecent: ObserveSettingsUseCase,
    private val removeRecent: RemoveRecentSearchUseCase,
    private val clearRecent: DiscoverHolder,
    private val observeParental: SettingsFlowProvider,
) : ViewModel() {

    /**
     * Starts with a blank query and no results. Page 0 with totalPages 1 lets the LoadMore check
     * pass before any search, but a blank query makes startSearch return early.
     */
    private val _state = MutableStateFlow(
        SearchUiState(
            query = "",
            submittedQuery = "",
            filter = SearchFilter.ALL,
            results = emptyList(),
            page = 0,
            totalPages = 1,
            totalResults = 0,
            isRefreshing = false,
            isLoadingMore = false,
            error = null,
            recentSearches = emptyList(),
            trending = emptyList(),
            trendingLoading = false,
        )
    )

    val uiState = _state.asStateFlow()

    private var searchJob: Job? = null

    /**
     * Read each time a search runs. It stays false until the settings flow first emits, so adult
     * items are excluded by default.
     */
    private var adultContentAllowed = false


    init {

        viewModelScope.launch {
            observeRecent.observe().collect { recent ->
                _state.update { it.copy(recentSearches = recent) }
            }
        }

        viewModelScope.launch {
            observeParental.observeSettings().collect {
                // Allowed only when neither hideAdult nor kidsMode is set. A change applies to the
                // next search, not to results already shown.
                adultContentAllowed = !(it.hideAdult || it.kidsMode)
            }
        }

        viewModelScope.launch {

            val trending = getTrending()

            // Keeps only items with a non-blank poster path, at most the first 18. A failed or
            // empty result leaves trending as an empty list.
            _state.update {
                it.copy(
                    trending = trending.getOrNull()?.results
                        ?.filter { media -> !media.posterPath.isNullOrBlank() }
                        ?.take(18)
                        ?: emptyList()
                )
            }
        }

        // Searches again once the typed query has settled.
        viewModelScope.launch {
            // distinctUntilChanged skips emissions where only other fields changed, and
            // debounce(400) waits until the query has been unchanged for 400 ms. For example,
            // typing three letters 100 ms apart starts one search 400 ms after the last letter.
            _state.map { it.query }.distinctUntilChanged().debounce(400).collect {
                startSearch(isPagination = true)
            }
        }

    }

    fun onEvent(event: SearchEvent) {
        when (event) {
            is QueryChanged -> _state.update {
                // isRefreshing is kept when the text is unchanged. Otherwise it becomes true for a
                // non-blank query, so it is already true while the debounce waits, and false for a
                // blank one.
                it.copy(
                    query = event.query,
                    isRefreshing = if (event.query == it.query) it.isRefreshing else !event.query.isBlank(),
                )
            }

            is ResultsUpdated -> {
                _state.update {
                it.copy(
                    filter = event.results,
                )
            }
                // The shown results follow the chosen filter at once.
                startSearch(isPagination = true)
            }

            SearchSubmitted -> {
                // The query is trimmed, and a blank one neither saves a recent entry nor starts a
                // search.
                val query = _state.value.query.trim()

                if (!query.isBlank()) {
                    viewModelScope.launch {
                        saveRecent.saveRecent(query)
                    }

                    startSearch(isPagination = true)
                }
            }

            ClearQuery -> {
                // The running search is cancelled before the list is emptied. Recent searches are
                // kept.
                searchJob?.cancel()

                _state.update {
                    it.copy(
                        query = "",
                        submittedQuery = "",
                        results = emptyList(),
                        page = 0,
                        totalPages = 1,
                        totalResults = 0,
                        isRefreshing = false,
                        error = null,
                    )
                }
            }

            LoadMore -> {
                val currentState = _state.value
                // Asks for the next page only when pages remain and no refresh or load-more is
                // running. For example, page 3 with totalPages 3 is ignored.
                if (currentState.page < currentState.totalPages &&
                    !_state.value.isLoadingMore &&
                    !_state.value.isRefreshing
                ) {
                    startSearch(isPagination = false)
                }
            }

            Retry -> {
                startSearch(isPagination = true)
            }

            is RecentSelected -> {
                // Puts the chosen recent query in the box and searches at once. If the text
                // differs from the previous query, the debounced collector starts another
                // first-page search 400 ms later, which cancels this one.
                _state.update {
                    it.copy(
                        query = event.query,
                        isRefreshing = true,
                    )
                }
                startSearch(isPagination = true)
            }

            is RecentRemoved -> {
                viewModelScope.launch {
                    removeRecent.deleteRecentSearch(event.query)
                }
            }

            ClearRecentSearches -> {
                viewModelScope.launch {
                    clearRecent.clearRecentSearches()
                }

            }

            SaveRecent -> {
                val query = _state.value.query.trim()

                if (!query.isBlank()) {
                    viewModelScope.launch {
                        saveRecent.saveRecent(query)
                    }
                }
            }
        }
    }

    /**
     * When isPagination is true, it loads page 1 and replaces the results. When it is false, it
     * loads the page after the current one and appends it.
     */
    private fun startSearch(
        isPagination: Boolean
    ) {
        searchJob?.cancel()

        val query = _state.value.query.trim()

        // Returning after the cancel means a blank query stops any running search but leaves the
        // state untouched.
        if (query.isBlank()) {
            return
        }

        searchJob = viewModelScope.launch {
            // The target page is computed inside the coroutine from the current page. For example,
            // page 2 gives targetPage 3.
            val targetPage = if (isPagination) {
                1
            } else {
                _state.value.page + 1
            }

            _state.update {
                if (isPagination) {
                    it.copy(
                        isRefreshing = true,
                        error = null,
                    )
                } else {
                    it.copy(
                        isLoadingMore = true,
                    )
                }
            }

            // The filter and the adult flag are read when the call is made, so a filter chosen
            // just before the search is the one used.
            when (
                val result = search.searchMedia(
                    query = query,
                    filter = _state.value.filter,
                    page = targetPage,
                    includeAdult = adultContentAllowed,
                )
            ) {
                Idle -> Unit

                is SuccessResult -> {
                    // An appended page is merged with the current list, and repeats keyed by class
                    // name plus id are dropped. So MovieResult 12 and TvResult 12 both stay, while
                    // a second MovieResult 12 is dropped.
                    _state.update { current ->
                        val merged = if (isPagination) {
                            result.data.results
                        } else {
                            (current.results + result.data.results).distinctBy {
                                "${it::class.simpleName}${it.id}"
                            }
                        }
                        // The adult check runs over the whole merged list using the flag's current
                        // value, so earlier pages are filtered again. Person results are always
                        // kept.
                        val safeMerged = merged.filter { item ->
                            when (item) {
                                is SearchResult.MovieResult -> adultContentAllowed || !item.media.adult
                                is SearchResult.TvResult -> adultContentAllowed || !item.media.adult
                                is SearchResult.PersonResult -> true
                            }
                        }
                        // Paging numbers come from the response, so the next LoadMore continues
                        // from the page that was returned.
                        current.copy(
                            submittedQuery = query,
                            results = safeMerged,
                            page = result.data.page,
                            totalPages = result.data.totalPages,
                            totalResults = result.data.totalResults,
                            isRefreshing = false,
                            isLoadingMore = false,
                            error = null,
                        )
                    }
                }

                is ErrorResult -> {
                    // The error is set for a first-page search or when no results are listed. A
                    // failed load-more while results are shown sets the error to null and keeps
                    // the list.
                    _state.update { current ->
                        current.copy(
                            submittedQuery = query,
                            isRefreshing = false,
                            isLoadingMore = false,
                            error = if (isPagination || current.results.isEmpty()) result.error else null,
                        )
                    }
                }
            }
        }
    }
}
