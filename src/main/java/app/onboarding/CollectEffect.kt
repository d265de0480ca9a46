package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Collects the view model's page-change stream and invokes [onPageCompleted] for each emission.
 */
@Composable
internal fun CollectEffect(implicitPagerState: OnboardingViewModel, onPageCompleted: () -> Unit) {
    // Keyed on the view model, so collection restarts only when a different instance is passed in.
    LaunchedEffect(implicitPagerState) {
        implicitPagerState.pageChanges.collect {
            onPageCompleted()
        }
    }
}
