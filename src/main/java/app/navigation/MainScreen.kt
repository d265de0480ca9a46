/*
 * Hosts the app's navigation graph and lays the connection banner, the update dialog and the
 * bottom bar over it, using one shared NavController. The current back-stack destination decides
 * which overlays appear, and mainState's lock flag hides both bars. Its
 * hasRequestedNotificationPermission flag is set by the graph's onAllow callback. That flag gates
 * the API 33+ notification-permission effect and restarts deep-link handling, so an incoming
 * intent is retried once the user has been asked.
 */
package app.navigation

import android.content.Intent
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import com.fentenex.cinema.presentation.navigation.TopLevelDestination
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import androidx.compose.runtime.rememberUpdatedState
import com.fentenex.cinema.presentation.navigation.navigateTopLevel
import app.theme.LocalDimens
import app.ui.detail.scenaNavGraph
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MainScreen(
    mainState: MainUiState,
    pipMode: StateFlow<Boolean>,
    currentIntent: Intent?,
    onIntentConsumed: () -> Unit,
    onMainEvent: (PinAction) -> Unit,
    onSplashFinished: () -> Unit
) {
    // The same controller drives the NavHost, the deep-link handler and the bottom bar's top-level
    // navigation, so all three act on one back stack.
    val navController = rememberNavController()
    // Observing the back stack as state recomposes this screen on every navigation; before the
    // graph is set the entry is null, and every route check below then reads false.
    val currentBackStack by navController.currentBackStackEntryAsState()
    val currentDestination = currentBackStack?.destination

    // 精准控制底部导航栏的显示/隐藏逻辑
    val currentTopLevelDest = TopLevelDestination.entries.find { dest ->
        currentDestination?.hierarchy?.any { it.hasRoute(dest.route::class) } == true
    }
    val isTopLevel = currentTopLevelDest != null
    
    // These three checks look only at the exact destination, not its parent graphs.
    val isPlayerDestination = currentDestination?.hasRoute(ScenaRoute.Player::class) == true
    val isSplashDestination = currentDestination?.hasRoute(ScenaRoute.Splash::class) == true
    val isOnboardingDestination = currentDestination?.hasRoute(ScenaRoute.Onboarding::class) == true
    
    // 在播放页、闪屏页或引导页时隐藏
    val shouldHideBottomBar = isPlayerDestination || isSplashDestination || isOnboardingDestination


    // Held with remember, so the flag survives recomposition but starts false again if the
    // composition is recreated.
    var hasRequestedNotificationPermission by remember { mutableStateOf(false) }

    // The notification permission exists only on API 33 and above; on older versions no
    // NotificationPermissionHandled event is ever sent from here.
    if (Build.VERSION.SDK_INT >= 33) {
        // Nothing is asked until the nav graph calls onAllow, so the first composition never
        // prompts.
        NotificationPermissionEffect(mainState, rememberPermissionState(android.Manifest.permission.POST_NOTIFICATIONS), hasRequestedNotificationPermission, onMainEvent)
    }
    // Wraps the flag in a State whose value always reflects the latest composition, so the handler
    // reads a current value rather than a captured copy.
    val deepLinksEnabled = rememberUpdatedState(hasRequestedNotificationPermission)

    // Keyed on both values: a new intent or the flag turning true cancels the running handler and
    // starts a fresh one.
    LaunchedEffect(currentIntent, hasRequestedNotificationPermission) {
        DeepLinkHandler(
            intent = currentIntent,
            navigator = navController,
            onFinished = onIntentConsumed,
            enabledState = deepLinksEnabled
        ).invoke(this)

    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Every launch begins at Splash, and all four transitions are plain fades.
        NavHost(
            navController = navController,
            startDestination = ScenaRoute.Splash,
            modifier = Modifier.fillMaxSize(),
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
            popEnterTransition = { fadeIn() },
            popExitTransition = { fadeOut() }
        ) {
            // onAllow is the only writer of the permission flag shown here.
            scenaNavGraph(
                navController = navController,
                pipMode = pipMode,
                onSplashFinished = onSplashFinished,
                onMainEvent = onMainEvent,
                onAllow = { hasRequestedNotificationPermission = true }
            )
        }

        // The connection banner shows on every non-hidden screen, not only top-level ones, and
        // both bars are suppressed while mainState.isLocked is true.
        AnimatedVisibility(
            visible = !shouldHideBottomBar && !mainState.isLocked && (mainState.offlineShown || mainState.showBackOnline),
            modifier = Modifier.align(Alignment.TopCenter)
        ) {
            // The banner's content receives isOnline separately from its own visibility, so it can
            // switch between offline and back-online states while staying on screen.
            AnimatedStatusContent(
                visible = mainState.isOnline,
                onDismiss = { onMainEvent(ErrorCategory) },
                dimens = LocalDimens.current
            )
        }

        // Copied into a local val so the null check smart-casts; the dialog stays composed only
        // while updatePrompt is non-null.
        val newVersion = mainState.updatePrompt
        if (newVersion != null) {
            UpdateAlertDialog(
                version = newVersion,
                manifest = mainState.showMeteredWarning,
                onEvent = onMainEvent
            )
        }

        // 将底部导航栏的显隐彻底交给 AnimatedVisibility 处理
        // 只有处于顶级目的地时，底部栏才会显示
        val shouldShowBottomBar = isTopLevel && !mainState.isLocked
        
        // Unlike the banner, this ignores shouldHideBottomBar and depends only on being at a
        // top-level destination.
        AnimatedVisibility(
            visible = shouldShowBottomBar,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically { it } + fadeIn(), // 增加一个渐显
            exit = slideOutVertically { it } + fadeOut(),  // 增加一个渐隐
        ) {
            // The HOME fallback applies only when no top-level destination matches, such as during
            // the exit animation after leaving a top-level screen.
            drawBar(
                selected = currentTopLevelDest ?: TopLevelDestination.HOME,
                libraryBadge = mainState.activeDownloadCount,
                onSelect = { navController.navigateTopLevel(it.route) }
            )
        }
    }
}
