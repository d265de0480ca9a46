/*
 * Both the button's text and its click behaviour switch on targetState, while uiState only
 * controls whether it is enabled. The click handler is a NextButtonAction object that is kept
 * across recompositions.
 */
package app.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.nav.ScreenComponents
import com.fentenex.cinema.R.string
import kotlinx.coroutines.CoroutineScope

/**
 * Renders the full-width action button of the onboarding screen. Its label depends on
 * [targetState], and it is disabled while onboarding is completing.
 */
@Composable
private fun AnimatedContentScope.PageTransitionContent(
    targetState: Boolean,
    viewModel: OnboardingViewModel,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    uiState: State<OnboardingUiState>
) {
    // Because this is an AnimatedContentScope extension, it can only be called inside
    // AnimatedContent content. When targetState is true it shows the skip string, and when false
    // the next string.
    ScreenComponents.TextButton(
        text = stringResource(
            if (targetState) string.onboarding_pick_subjects_skip else string.onboarding_button_next
        ),
        onClick = remember(targetState, viewModel, coroutineScope, pagerState) {
            // The remember keys match the constructor arguments, so a new action is built only
            // when one of them changes. Reading uiState.value below makes this recompose when
            // isCompleting flips.
            NextButtonAction(targetState, viewModel, coroutineScope, pagerState)
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = !uiState.value.isCompleting
    )
}
