/*
 * Streams changes to the pager's current page into a ViewModelCollector built from 14 and the view
 * model.
 */
package app.onboarding

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import app.observer.ViewModelCollector

@Composable
internal fun ObserveFlowEffect(pagerState: PagerState, viewModel: OnboardingViewModel) {
    LaunchedEffect(pagerState, viewModel) {
        // snapshotFlow emits the current page first, then each later distinct value, until the
        // effect is cancelled.
        snapshotFlow { pagerState.currentPage }.collect(ViewModelCollector(14, viewModel))
    }
}
