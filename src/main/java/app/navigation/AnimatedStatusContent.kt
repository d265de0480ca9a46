/*
 * Draws a full-width status banner whose color, icon and message all switch on the single visible
 * flag. When visible is true it shows the success color, a done icon and the done message. When it
 * is false it shows the primary color, a pending icon and the pending message. The receiver means
 * it can only be called inside an AnimatedVisibilityScope.
 */
package app.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.fentenex.cinema.R
import app.theme.ScenaDimens
import app.theme.LocalScenaExtendedColors

// Status banner; only clickable while not in the done state.
@Composable
internal fun AnimatedVisibilityScope.AnimatedStatusContent(
    visible: Boolean,
    onDismiss: () -> Unit,
    dimens: ScenaDimens
) {
    // The success color comes from the app's extended colors composition local, while the pending
    // color comes from the Material color scheme.
    val containerColor = if (visible) LocalScenaExtendedColors.current.success else MaterialTheme.colorScheme.primary
    // Background is applied before statusBarsPadding, so the color and the click area extend
    // behind the status bar while the content sits below it. onDismiss fires only while visible is
    // false.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(containerColor)
            .clickable(enabled = !visible) { onDismiss() }
            .statusBarsPadding()
            .padding(horizontal = dimens.spacingXl, vertical = dimens.spacingSm),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val icon = if (visible) Icons.Filled.CloudDone else Icons.Filled.CloudOff
        // The content description is null, so screen readers rely on the text beside it. The white
        // tint matches the text on both container colors.
        Icon(icon, null, Modifier.size(dimens.iconMd), tint = Color.White)
        Spacer(Modifier.width(dimens.spacingSm))
        // Holds only a resource id; stringResource below resolves it in the current locale.
        val statusMessage = if (visible) R.string.status_done else R.string.status_pending
        Text(
            stringResource(statusMessage),
            color = Color.White,
            style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}
