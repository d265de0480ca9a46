package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.navigation.ActionLambda
import app.theme.LocalScenaExtendedColors
import app.theme.ScenaDimens
import components.OverlayIconButton
import com.fentenex.cinema.R

// The player's controls overlay: kind 18 of the merged DetailScreenLambda.kt (its
// renderPlayerOverlay), moved here unchanged so that it is built.

@Composable
internal fun PlayerControlsOverlay(
        uiState: PlayerUiState,
        onAction: (Any?) -> Unit,
        dimens: ScenaDimens
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Scrim that darkens the top and bottom edges behind the controls
            Box(
                modifier = Modifier.fillMaxSize().background(
                    Brush.verticalGradient(
                        listOf(
                            LocalScenaExtendedColors.current.scrim,
                            Color.Transparent,
                            Color.Transparent,
                            LocalScenaExtendedColors.current.scrim
                        )
                    )
                )
            )
            // While locked, only the unlock button is drawn; the top, center and bottom controls
            // are left out entirely, not just disabled.
            if (uiState.isLocked) {
                Row(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .statusBarsPadding()
                        .padding(dimens.spacingMedium)
                ) {
                    OverlayIconButton(
                        Icons.Default.Lock,
                        stringResource(R.string.player_unlock),
                        remember(onAction) { ActionLambda(16, onAction) }
                    )
                }
            } else {
                // The three bars share one Box and are positioned by alignment only, so their
                // order here sets draw order where they overlap.
                PlayerTopBar(uiState, onAction, Modifier.align(Alignment.TopCenter))
                PlayerCenterControls(uiState, onAction, Modifier.align(Alignment.Center))
                PlayerBottomBar(uiState, onAction, Modifier.align(Alignment.BottomCenter))
            }
        }
    }
