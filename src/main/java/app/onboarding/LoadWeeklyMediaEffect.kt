package app.onboarding

import app.data.SuccessResult
import com.fentenex.cinema.domain.model.TimeWindow
import kotlinx.coroutines.flow.update

/**
 * Fetches media for the weekly time window and keeps up to 24 items that have a poster as the
 * onboarding artwork.
 */
internal suspend fun LoadWeeklyMediaEffect(viewModel: OnboardingViewModel) {
    val result = viewModel.observeRecentSearches.await(
        TimeWindow.WEEK
    )
    if (result is SuccessResult) {
        viewModel.uiState.update { current ->
            val withPosters = result.data.results
                .filter { item -> !item.posterPath.isNullOrBlank() }
            // Items with a null or blank poster path are dropped first, so the 24 kept all have
            // artwork; a failed result leaves the artwork unchanged.
            current.copy(artwork = withPosters.take(24))
        }
    }
}
