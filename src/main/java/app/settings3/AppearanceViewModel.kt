package app.settings3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.UpcomingFetchBlock
import app.catalog.UpcomingRepository
import app.data.Provider
import app.observer.AppearanceCollector
import app.search.DownloadsFlowProvider
import app.search.GetPopularMoviesUseCase
import app.search.UpdateDownloadOptionUseCase
import com.fentenex.cinema.domain.model.AppearanceSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppearanceViewModel(
    observeAppearance: DownloadsFlowProvider,
    getPopularMovies: GetPopularMoviesUseCase,
    private val updateAppearance: UpdateDownloadOptionUseCase
) : ViewModel() {

    val _uiState = MutableStateFlow(
        AppearanceUiState(AppearanceSettings(), emptyList(), true)
    )
    val uiState = _uiState.asStateFlow()

    init {
        // Collects appearance changes for the ViewModel's whole lifetime.
        viewModelScope.launch {
            observeAppearance.getDownloadsFlow().collect(AppearanceCollector(15, this@AppearanceViewModel))
        }
        // The preview fetch runs alongside the settings collector, independently of it.
        viewModelScope.launch {
            val repository = getPopularMovies.repository as UpcomingRepository
            // The fetch runs on the repository's dispatcher, keeping work off the caller's thread.
            val result = withContext((repository.defaults as Provider).dispatcher, UpcomingFetchBlock(null, repository, 1))
            // A failed or empty result leaves the preview empty rather than throwing.
            val recommendedItems = result.get()?.results ?: emptyList()
            // The preview shows at most six items that have a poster.
            val previewItems = recommendedItems.filter { !it.posterPath.isNullOrBlank() }.take(6)
            var value: AppearanceUiState
            // Retries until the swap succeeds, so a settings update arriving between read and
            // write is not overwritten.
            do {
                value = _uiState.value
            } while (!_uiState.compareAndSet(value, value.copy(previewItems = previewItems)))
        }
    }

    /**
     * Each action launches separately, so rapid actions may finish in any order.
     */
    fun dispatch(action: SettingsAction) {
        viewModelScope.launch {
            when (action) {
                is SetThemeAction -> updateAppearance.updateDownloadOption { it.copy(theme = action.theme) }
                is SetAccentColorAction -> updateAppearance.updateDownloadOption { it.copy(accentColor = action.accent) }
                is SetPosterDensityAction -> updateAppearance.updateDownloadOption { it.copy(posterDensity = action.density) }
                is SetShowRatingBadgesAction -> updateAppearance.updateDownloadOption { it.copy(showRatingBadges = action.enabled) }
                is SetShowTitlesUnderPostersAction -> updateAppearance.updateDownloadOption { it.copy(showTitlesUnderPosters = action.enabled) }
                is SetShowGenresAction -> updateAppearance.updateDownloadOption { it.copy(showGenres = action.enabled) }
                is SetShowRuntimeAction -> updateAppearance.updateDownloadOption { it.copy(showRuntime = action.enabled) }
            }
        }
    }
}
