/*
 * Animates the pager from its current page to the next one, once for each pager state instance.
 */
package app.onboarding

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
private fun AdvancePageEffect(pagerState: PagerState) {
    pagerState.apply {
        // Because the effect is keyed on pagerState, it restarts only when a different pager state
        // arrives.
        LaunchedEffect(key1 = pagerState) {
            animateScrollToPage(
                page = currentPage + 1
            )
        }
    }
}
