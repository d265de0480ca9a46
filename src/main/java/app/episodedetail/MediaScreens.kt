/*
 * Holds two full-screen composables: the onboarding pager and the PIN prompt shown over the locked
 * app. Onboarding reads OnboardingViewModel's state through a State holder. It starts the weekly
 * artwork load once, runs its effects for page sync, flow observation, the notification request
 * and completion, and sends Skip and Next to the view model. The PIN prompt keeps the typed PIN
 * locally and passes it to onSubmit; a wrong PIN is shown through MainUiState.pinError. Both
 * screens size themselves to the full window with the theme's background and screen padding.
 */
package app.episodedetail

import app.ui.detail.PinCodeField
import app.ui.detail.PinStyle
import android.Manifest
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.draw.clip
import app.data.ImageUrls
import app.navigation.MainUiState
import app.navigation.onboardingPageContent
import app.onboarding.CollectEffect
import app.onboarding.CompleteOnboarding
import app.onboarding.LoadWeeklyMediaEffect
import app.onboarding.NextButtonAction
import app.onboarding.ObserveFlowEffect
import app.onboarding.OnboardingViewModel
import app.onboarding.RequestNotificationPermissionEffect
import app.onboarding.SyncPageEffect
import app.onboarding.TextButtonLabel
import app.theme.LocalDimens
import app.theme.ScenaShapes
import components.PosterImage
import com.fentenex.cinema.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState

/** Screens the graph and the compose root name under this holder. */
object MediaScreens {

    /**
     * The onboarding route: the pages with the weekly-trending artwork, Skip and Next, the
     * notification request on its page; [onFinished] runs once onboarding is marked completed.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun OnboardingScreen(onFinished: () -> Unit, viewModel: OnboardingViewModel = hiltViewModel()) {
        // `collectAsState` is used here, not the lifecycle-aware variant, so collection continues
        // while the screen is composed, even in the background.
        val uiState = viewModel.uiState.collectAsState()
        // The page count is read from the current state each time the pager asks, so pages
        // arriving later resize the pager.
        val pagerState = rememberPagerState { uiState.value.pages.size }
        val scope = rememberCoroutineScope()
        // The permission exists from API 33 on; below it the request effect does nothing.
        val permissionState = if (Build.VERSION.SDK_INT >= 33) rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS) else null
        // Keyed on the view model, the weekly artwork load starts once per view model, not on
        // every recomposition.
        LaunchedEffect(viewModel) { LoadWeeklyMediaEffect(viewModel) }
        // These effects share pagerState, the view model and the state holder; CollectEffect
        // receives onFinished.
        SyncPageEffect(pagerState, uiState)
        ObserveFlowEffect(pagerState, viewModel)
        RequestNotificationPermissionEffect(permissionState, viewModel, uiState)
        CollectEffect(viewModel, onFinished)
        val dimens = LocalDimens.current
        Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(dimens.screenPadding)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // Skip completes onboarding from any page. It is disabled while completion runs,
                // so it cannot be sent twice.
                TextButton(onClick = { viewModel.onEvent(CompleteOnboarding) }, enabled = !uiState.value.isCompleting) { TextButtonLabel() }
            }
            // The page content builder is remembered against dimens and the state holder. Both are
            // stable, so it is built once and reads fresh state inside.
            val pageContent = remember(dimens, uiState) { onboardingPageContent(dimens, uiState) }
            HorizontalPager(pagerState, Modifier.weight(1f)) { page ->
                Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    // The trending artwork heads the first page.
                    if (page == 0) {
                        // The artwork row sits above the page's own content on page 0 only.
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(dimens.spacingSm)) {
                            // Posters are keyed by id, so rows keep their identity when the
                            // artwork list changes.
                            items(uiState.value.artwork, key = { it.id }) { media ->
                                PosterImage(ImageUrls.buildSmallImageUrl(media.posterPath), media.title, Modifier.width(dimens.posterWidth).clip(ScenaShapes.poster))
                            }
                        }
                        Spacer(Modifier.height(dimens.spacingXl))
                    }
                    pageContent(this@HorizontalPager, page)
                }
            }
            // With no pages, lastIndex is -1 and page 0 never matches, so the button keeps the
            // Next label.
            val isLastPage = pagerState.currentPage == uiState.value.pages.lastIndex
            // NextButtonAction receives isLastPage together with the view model, scope and pager.
            Button(
                onClick = NextButtonAction(isLastPage, viewModel, scope, pagerState),
                modifier = Modifier.fillMaxWidth(),
                enabled = !uiState.value.isCompleting
            ) {
                // On the last page the button reads as a skip label instead of Next.
                Text(stringResource(if (isLastPage) R.string.onboarding_pick_subjects_skip else R.string.onboarding_button_next))
            }
        }
    }

    /**
     * The PIN prompt over the locked app (ScreenContentLambda case 2): digits only, up to 8; the
     * entered PIN goes to [onSubmit], a wrong one is flagged by [MainUiState.pinError]; back goes
     * to [onDismiss].
     */
    @Composable
    fun playbackPrompt(state: MainUiState, onSubmit: (String) -> Unit, onDismiss: () -> Unit) {
        // rememberSaveable keeps the typed digits across configuration changes such as rotation.
        val pin = rememberSaveable { mutableStateOf("") }
        // System back dismisses the prompt through onDismiss instead of closing the activity.
        BackHandler(onBack = onDismiss)
        val dimens = LocalDimens.current
        Column(
            Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(dimens.screenPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.lock_prompt_title), style = MaterialTheme.typography.headlineSmall)
            Spacer(Modifier.height(dimens.spacingLg))
            // The field edits the shared pin state directly, and pinError from the caller marks a
            // rejected attempt.
            PinCodeField(PinStyle.Boxes, state.pinError, pin, dimens)
            Spacer(Modifier.height(dimens.spacingLg))
            // The PIN is submitted and then cleared, so a wrong attempt starts from empty. Unlock
            // needs at least 4 characters: "123" keeps it disabled and "1234" enables it.
            Button(onClick = { onSubmit(pin.value); pin.value = "" }, enabled = pin.value.length >= 4) { Text(stringResource(R.string.lock_prompt_unlock)) }
        }
    }
}
