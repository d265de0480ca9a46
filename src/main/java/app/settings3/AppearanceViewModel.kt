package app.settings3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.DownloadsFlowProvider
import app.search.LoadPopularMoviesUseCase as GetPopularMoviesUseCase
import app.search.UpdateDownloadOptionUseCase
import com.fentenex.cinema.domain.model.AppearanceSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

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
            observeAppearance().collect { settings -> _uiState.update { it.copy(settings = settings, isLoading = false) } }
        }
        // The preview fetch runs alongside the settings collector, independently of it.
        viewModelScope.launch {
            val result = getPopularMovies(1)
            // A failed or empty result leaves the preview empty rather than throwing.
            val recommendedItems = result.getOrNull()?.results ?: emptyList()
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
                is SetAccentColorAction -> updateAppearance.updateDownloadOption { it.copy(accent = action.accent) }
                is SetPosterDensityAction -> updateAppearance.updateDownloadOption { it.copy(posterDensity = action.density) }
                is SetShowRatingsAction -> updateAppearance.updateDownloadOption { it.copy(showRatingBadges = action.enabled) }
                is SetShowTitlesAction -> updateAppearance.updateDownloadOption { it.copy(showTitlesUnderPosters = action.enabled) }
                is SetAnimationsAction -> updateAppearance.updateDownloadOption { it.copy(animationsEnabled = action.enabled) }
                is SetHeroAutoScrollAction -> updateAppearance.updateDownloadOption { it.copy(heroAutoScroll = action.enabled) }
                is SetShowGenresAction -> updateAppearance.updateDownloadOption { it.copy(showGenres = action.enabled) }
                is SetShowRuntimeAction -> updateAppearance.updateDownloadOption { it.copy(showRuntime = action.enabled) }
            }
        }
    }
}
