package app.onboarding

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The onboarding button: on the last page it completes onboarding, else it scrolls to the next page. */
internal class NextButtonAction(
    private val isLastPage: Boolean,
    private val viewModel: OnboardingViewModel,
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) : () -> Unit {
    override fun invoke() {
        if (isLastPage) viewModel.onEvent(CompleteOnboarding)
        else scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
    }
}
