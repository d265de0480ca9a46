/*
 * Draws a status message in one of two styles, meant for use inside an animated visibility block.
 * A private variant number picks the style, and the two public constructors differ only in
 * argument order. Putting dimens first gives the red error banner; putting the click handler first
 * gives the neutral status row. Both styles call the same click handler. The status row fires it
 * when any part of it is tapped, while the banner fires it only from its retry text.
 */
package app.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.fentenex.cinema.R

// Variant 0 is a tappable status row; any other variant is a banner with a tappable action text.
class StatusMessageContent private constructor(
    private val variant: Int,
    private val dimens: app.theme.ScenaDimens,
    private val onClick: () -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    /**
     * Dimens first, then click handler: this selects variant 1, the error banner. Kotlin tells it
     * apart from the other public constructor only by parameter order, so swapping arguments
     * changes the style.
     */
    constructor(dimens: app.theme.ScenaDimens, onClick: () -> Unit) : this(1, dimens, onClick)

    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // Only 0 selects the status row. Since the public constructors pass only 0 or 1, the else
        // branch always means the banner in practice.
        when (variant) {
            0 -> {
                // Background and clickable come before padding, so the whole full-width strip,
                // padding included, is tinted and responds to taps.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .clickable { onClick() }
                        .padding(horizontal = dimens.screenPadding, vertical = dimens.spacingSm),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.Filled.Info,
                        contentDescription = stringResource(R.string.status_icon_description),
                        modifier = Modifier.size(dimens.iconMd),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Spacer(modifier = Modifier.width(dimens.spacingSm))
                    Text(
                        text = stringResource(R.string.status_message),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
            else -> {
                // Clip comes before background so the error color fills a rounded shape. Unlike
                // the status row, this row is not full width and wraps its content.
                Row(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.medium)
                        .background(MaterialTheme.colorScheme.error)
                        .padding(horizontal = dimens.spacingLg, vertical = dimens.spacingMd),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon and message are white so they contrast with the error background
                    // color.
                    Icon(
                        imageVector = Icons.Filled.Warning,
                        contentDescription = stringResource(R.string.error_icon_description),
                        modifier = Modifier.size(dimens.iconMd),
                        tint = Color.White,
                    )
                    Spacer(modifier = Modifier.width(dimens.spacingSm))
                    Text(
                        text = stringResource(R.string.empty_results),
                        color = Color.White,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    Spacer(modifier = Modifier.width(dimens.spacingMd))
                    // Only this retry text is clickable; tapping the icon or message on the banner
                    // does nothing.
                    Text(
                        text = stringResource(R.string.retry),
                        modifier = Modifier.clickable { onClick() },
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        }
    }

    /**
     * Click handler first, then dimens: this selects variant 0, the tappable status row.
     */
    constructor(onClick: () -> Unit, dimens: app.theme.ScenaDimens) : this(0, dimens, onClick)
}
