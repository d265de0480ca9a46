/*
 * Loads the now-playing list page by page and exposes it as a StateFlow. init starts two
 * collectors, one for the title and rating flags and one that sets blockAdult, then starts a first
 * refresh. Each load marks the state as loading, fetches a page from source and merges the result,
 * dropping adult items while blockAdult is set.
 */
package app.browse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Defaults
import app.download2.PagedMediaState
import app.search.DownloadsFlowProvider
import app.search.NowPlayingUseCase
import app.search.SettingsFlowProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
internal class NowPlayingViewModel @Inject constructor(
    val source: NowPlayingUseCase,
    observeAppearance: DownloadsFlowProvider,
    observeParental: SettingsFlowProvider
) : ViewModel() {

    private val _state = MutableStateFlow(
        NowPlayingUiState(
            paged = PagedMediaState(),
            showTitles = false,
            showRatings = true,
        )
    )
    val stateFlow: StateFlow<NowPlayingUiState> = _state.asStateFlow()

    /**
     * Starts true so that adult items are filtered out of any page that arrives before the first
     * settings emission.
     */
    var blockAdult = true
    private var loadJob: Job? = null

    init {
        viewModelScope.launch { observeAppearance().collect { s -> _state.update { it.copy(showTitles = s.showTitlesUnderPosters, showRatings = s.showRatingBadges) } } }
        // Either setting alone blocks adult items: hideAdult false with kidsMode true still gives
        // blockAdult true.
        viewModelScope.launch { observeParental.observeSettings().collect { p -> blockAdult = p.hideAdult || p.kidsMode } }
        launchLoad(refresh = true)
    }

    private fun launchLoad(refresh: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _state.update { it.copy(paged = it.paged.withLoading(refresh)) }
            // A refresh restarts at page 1; otherwise the next page follows the last one loaded,
            // so page 3 comes after page 2.
            val page = if (refresh) 1 else _state.value.paged.page + 1
            val result =
                source(page)

            // The filter lambda reads blockAdult when it is called, not when the load started, so
            // a settings change made during the fetch still applies.
            _state.update {
                it.copy(
                    paged =
                        it.paged.applyResult(
                            result,
                            refresh,
                            { item -> !blockAdult || !item.adult }
                        )
                )
            }
        }
    }

    fun handleAction(action: CategoryAction) {
        when (action) {
            CategoryAction.LoadMore -> {
                if (_state.value.paged.hasMorePages && !_state.value.paged.isLoadingMore) {
                    launchLoad(refresh = false)
                }
            }
            CategoryAction.Retry -> launchLoad(refresh = _state.value.paged.items.isEmpty())
        }
    }
}
