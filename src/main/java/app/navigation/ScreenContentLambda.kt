package app.navigation

import app.about.AboutScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.fentenex.cinema.domain.model.Media
import components.MediaCard
import kotlinx.coroutines.flow.StateFlow
import app.onboarding.OnboardingUiState
import app.search2.SearchUiState
/* pending settings (SettingsScreen(onBack, state: StateFlow<*>) exists nowhere; the built hub is SettingsScreen(onBack, onNavigate, viewModel)):
import app.settings.SettingsScreen
*/
import app.theme.ScenaDimens
import app.theme.AppTheme as ScenaTheme

/* pending settings (No parameter with name 'state' found; No value passed for parameter 'onNavigate'):
/**
 * Back pops one entry off the stack. The Boolean that popBackStack returns is discarded inside the
 * lambda.
 */
internal fun settingsDestination(
    navController: NavHostController,
    state: StateFlow<*>
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SettingsScreen(
        onBack = { navController.popBackStack() },
        state = state
    )
}
*/

/**
 * The Unit-taking onOpen is adapted to the no-argument callback that AboutScreen expects.
 */
internal fun aboutDestination(
    navController: NavHostController,
    onOpen: (Unit) -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    AboutScreen(
        onBack = navController::popBackStack,
        onWhatsNew = { onOpen(Unit) }
    )
}

// Content of a single onboarding page shown inside a HorizontalPager.
internal fun onboardingPageContent(
    dimens: ScenaDimens,
    uiState: State<OnboardingUiState>
): @Composable PagerScope.(Int) -> Unit = { page ->
    val item = uiState.value.pages[page]
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimens.spacingLarge),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The page index must lie within uiState.value.pages, or the lookup above throws. Reading
        // the State value inside the composable makes the page recompose when the pages change.
        Text(
            text = stringResource(item.titleRes),
            color = Color.White,
            style = MaterialTheme.typography.headlineMedium
        )
        // The medium gap separates the title from the description.
        Spacer(Modifier.height(dimens.spacingMedium))
        Text(
            text = stringResource(item.descriptionRes),
            color = ScenaTheme.extendedColors.textSecondary,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/* pending search (SearchUiState.results holds SearchResult, not Media: argument type mismatch in MediaCard(media = ...)):
// List item showing a media card together with its 1-based position.
internal fun rankedMediaItem(
    uiState: SearchUiState,
    onMediaClick: (Media) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val media = uiState.results[index]
    MediaCard(
        media = media,
        onClick = onMediaClick,
        showTitle = false,
        rank = index + 1,
        showRank = true
    )
}
*/
