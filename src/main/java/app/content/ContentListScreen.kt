/*
 * Two remembered Animatables hold the alphas: titleAlpha feeds the title's graphics layer and
 * contentAlpha the background drawer. One effect forwards view model events to onNavigate; a
 * second reports AnimationStarted, runs the timeline and reports AnimationFinished.
 */
package app.content

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.splash.AnimationFinished
import app.splash.AnimationStarted
import app.splash.CanvasBackgroundDrawer
import app.splash.GraphicsLayerUpdater
import app.splash.HomeViewModel
import app.splash.SplashEffect
import com.fentenex.cinema.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The splash route: the app name fades in over a radial glow while the profile and downloads load
 * (LaunchAnimationSequence), then the view model's one navigation effect goes to [onNavigate]
 * (EffectCollector).
 */
@Composable
internal fun ContentListScreen(onNavigate: (SplashEffect) -> Unit, viewModel: HomeViewModel = hiltViewModel()) {
    // Remembered, so a recomposition keeps the running animation's value instead of restarting
    // from 0.
    val contentAlpha = remember { Animatable(0f) }
    val titleAlpha = remember { Animatable(0f) }
    // Collecting in its own effect keeps navigation events flowing while the other effect waits in
    // its delays; both restart only if the view model instance changes, and stop when the screen
    // leaves composition.
    LaunchedEffect(viewModel) { viewModel.eventFlow.collect { onNavigate(it) } }
    LaunchedEffect(viewModel) {
        viewModel.handleIntent(AnimationStarted)
        // Launched as a child coroutine, so the title's 500 ms fade runs alongside the first delay
        // instead of before it.
        launch { titleAlpha.animateTo(1f, tween(500)) }
        // The content fades in from 500 ms to 1000 ms; AnimationFinished follows at about 1500 ms.
        delay(500L)
        // animateTo suspends until the fade ends, so the next delay starts only after it.
        contentAlpha.animateTo(1f, tween(500))
        delay(500L)
        // If the screen leaves composition before this point, the effect is cancelled and
        // AnimationFinished is never sent.
        viewModel.handleIntent(AnimationFinished)
    }
    val glow = MaterialTheme.colorScheme.primary
    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .drawBehind(CanvasBackgroundDrawer(glow.value.toLong(), contentAlpha)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            stringResource(R.string.app_name),
            modifier = Modifier.graphicsLayer(GraphicsLayerUpdater(titleAlpha, 0)),
            style = MaterialTheme.typography.displayMedium,
            color = MaterialTheme.colorScheme.onBackground
        )
    }
}
