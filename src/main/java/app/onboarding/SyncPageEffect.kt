package app.onboarding

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

/**
 * Keeps the pager scroll position in sync with the ViewModel's [OnboardingUiState.currentPage].
 * Animates the pager when the state changes externally.
 */
@Composable
internal fun SyncPageEffect(pagerState: PagerState, uiState: State<OnboardingUiState>) {
    LaunchedEffect(uiState.value.currentPage) {
        // Skipping when already on the target page avoids restarting an animation for a change the
        // user made by swiping.
        if (pagerState.currentPage != uiState.value.currentPage) {
            pagerState.animateScrollToPage(uiState.value.currentPage)
        }
    }
}
