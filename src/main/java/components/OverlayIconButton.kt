package components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.LocalScenaExtendedColors

/** An icon button laid over an image or a list, on a round scrim so it reads on any background. */
@Composable
fun OverlayIconButton(icon: ImageVector, contentDescription: String?, onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier.clip(CircleShape).background(LocalScenaExtendedColors.current.scrim)) {
        Icon(icon, contentDescription, tint = LocalScenaExtendedColors.current.textHigh)
    }
}
