/*
 * Holds the state of the upcoming-titles screen and drives its paged loading. init starts two
 * collectors that keep the display flags and the adult filter in step with settings, then starts a
 * refresh. handleAction turns user actions into loads, and every load goes through launchLoad,
 * which cancels the previous job so that a newer load replaces an older one.
 */
package app.browse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download2.PagedMediaState
import app.search.DownloadsFlowProvider
import app.search.ObserveDownloadHistoryUseCase
import app.search.SettingsFlowProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class HomeViewModel @Inject constructor(
    val source: ObserveDownloadHistoryUseCase,
    observeAppearance: DownloadsFlowProvider,
    observeParental: SettingsFlowProvider
) : ViewModel() {

    val _state = MutableStateFlow(
        UpcomingUiState(
            paged = PagedMediaState(),
            onlyUnreleased = true,
            showTitles = false,
            showRatings = true,
        )
    )
    val stateFlow: StateFlow<UpcomingUiState> = _state.asStateFlow()

    var initialLoad = true

    /** Stays true until the parental settings arrive, so adult titles are dropped before they are known. */
    var hideAdultContent = true
    private var loadJob: Job? = null

    init {
        viewModelScope.launch { ObserveAppearanceCollector(observeAppearance, this@HomeViewModel).collect() }
        viewModelScope.launch { ObserveParentalCollector(observeParental, this@HomeViewModel).collect() }
        // The first load is a refresh started from the constructor, so loading begins as soon as
        // the view model exists.
        launchLoad(refresh = true)
    }

    fun handleAction(action: SettingsStateMarker) {
        // Refresh passes refresh = true only when no items are loaded yet; with 20 items shown, it
        // passes false.
        when (action) {
            is ToggleOnlyUnreleasedAction -> {
                // Flipping the filter changes which titles qualify, so the list reloads from
                // scratch instead of adding a page.
                _state.update { it.copy(onlyUnreleased = !it.onlyUnreleased) }
                launchLoad(refresh = true)
            }
            is LoadMoreAction -> {
                // Without this guard, a repeated load-more would cancel the page load already
                // running and launch another.
                if (_state.value.paged.hasMorePages && !_state.value.paged.isLoadingMore) {
                    launchLoad(refresh = false)
                }
            }
            is RefreshAction -> launchLoad(refresh = _state.value.paged.items.isEmpty())
        }
    }

    private fun launchLoad(refresh: Boolean) {
        // Cancelling first makes an older load stop at its next suspension point instead of
        // running alongside the new one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch { RefreshUpcomingLambda(this@HomeViewModel, refresh).run() }
    }
}
