/*
 * Holds shared pieces of the search screen: fixed shapes, theme lookups and two small composables.
 * The dimension and colour helpers read composition locals, so they only work inside composition
 * and follow whatever theme is in effect where they are called. The error state shows a message
 * above a retry button.
 */
package app.search2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.data.ErrorReason
import app.theme.LocalDimens
import app.theme.LocalScenaExtendedColors
import app.theme.ScenaDimens
import com.fentenex.cinema.R

/**
 * Shapes are built once at file level and shared by every row that uses them.
 */
internal val PosterShape = RoundedCornerShape(8.dp)
internal val SearchBarShape = RoundedCornerShape(24.dp)

/**
 * Extension alias, so search code can ask for iconSizeSmall while the theme names it iconSm.
 */
internal val ScenaDimens.iconSizeSmall: Dp get() = iconSm

@Composable
internal fun currentDimens(): ScenaDimens = LocalDimens.current

/**
 * Returns the same LocalDimens value as currentDimens.
 */
@Composable
internal fun oscuroDimens(): ScenaDimens = LocalDimens.current

/** The colours the search rows use, read from the Material scheme and the app's extra colours. */
internal class SearchColors(
    val onSurfaceVariant: Color,
    val surfaceVariant: Color,
    val placeholder: Color,
    val rating: Color,
)

@Composable
internal fun currentColors(): SearchColors {
    val scheme = MaterialTheme.colorScheme
    val extended = LocalScenaExtendedColors.current
    /**
     * Placeholder text uses the extended textMedium colour and ratings use the extended warning
     * colour. The other two colours come straight from the Material scheme.
     */
    return SearchColors(scheme.onSurfaceVariant, scheme.surfaceVariant, extended.textMedium, extended.warning)
}

/**
 * Gives the same result as currentColors.
 */
@Composable
internal fun scenaColors(): SearchColors = currentColors()

@Composable
internal fun ErrorState(message: ErrorReason, onRetry: () -> Unit) {
    // Fills the available space and centres the message and button, inside 24 dp of padding.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Shows message.value converted with toString, centre-aligned across lines.
        Text(text = message.value.toString(), textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.onBackground)
        // Retry calls onRetry directly; the caller decides what reloading means.
        TextButton(onClick = onRetry) { Text(stringResource(R.string.search_retry)) }
    }
}

/** A small label naming the kind of a result (movie, TV, person). */
@Composable
internal fun TypeBadge(label: String) {
    // Clip comes before background so the fill takes the 4 dp rounded corners. The padding comes
    // last so it insets the text inside the fill.
    Text(
        text = label,
        style = MaterialTheme.typography.labelSmall,
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        modifier = Modifier.clip(RoundedCornerShape(4.dp)).background(MaterialTheme.colorScheme.primaryContainer)
            .padding(horizontal = 6.dp, vertical = 2.dp),
    )
}
