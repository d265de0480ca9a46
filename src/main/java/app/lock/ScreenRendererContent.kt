package app.lock

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.episodedetail.MediaScreens
import app.navigation.MainScreen
import app.ui.detail.SettingsActionLambda
import app.navigation.PlaybackErrorInfo
import app.settings3.LocalAppearanceSettings
import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import com.fentenex.cinema.MainActivity

/**
 * The activity's compose root (ScreenRenderer kind 1 with ScreenContentLambda case 2): the theme
 * follows the main state, MainScreen fills the window and the PIN prompt covers it while locked.
 */
@Composable
internal fun ScreenRenderer(activity: MainActivity) {
    val state by activity.getActivityViewModel().state.collectAsState()
    AppTheme(ThemeMode.valueOf(state.themeMode.name), AccentPalette.valueOf(state.accentPalette.name)) {
        CompositionLocalProvider(LocalAppearanceSettings provides state.appearanceSettings) { Box(Modifier.fillMaxSize()) {
            val viewModel = activity.getActivityViewModel()
            val intent = activity.intentState.value
            // Clears the consumed intent (ActivityStateAction 0).
            val onIntentConsumed = remember(activity) { { activity.intentState.value = null } }
            val onEvent = remember(viewModel) { viewModel::onEvent }
            // Lets the system splash go (ActivityStateAction 1).
            val onSplashFinished = remember(activity) { { activity.keepSplashOnScreen = false } }
            MainScreen(state, viewModel.isInPipMode, intent, onIntentConsumed, onEvent, onSplashFinished)
            if (state.pinLockEnabled && state.isLocked) {
                @Suppress("UNCHECKED_CAST")
                val onSubmit = remember(activity) { SettingsActionLambda(1, activity) as (String) -> Unit }
                // Back on the prompt is the activity's back press (ActivityStateAction 2), which at the
                // task's root leaves the app; the prompt's own back handler takes that press first, so
                // the app is sent back here and stays locked.
                val onDismiss = remember(activity) { { activity.moveTaskToBack(true); Unit } }
                MediaScreens.playbackPrompt(state, onSubmit, onDismiss)
                BiometricUnlock(state, activity, remember(activity) { { viewModel.onEvent(PlaybackErrorInfo) } })
            }
        } }
    }
}
