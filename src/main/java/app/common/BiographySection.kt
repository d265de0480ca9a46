/*
 * Draws a person's biography under a section title, collapsed to four ellipsized lines unless
 * expanded. The caller owns the expanded flag, and taps on the text report through onToggle so
 * that the caller can flip it.
 */
package app.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.LocalDimens
import app.ui.components.SectionTitle
import com.fentenex.cinema.R

/** A person's biography under its heading, cut to four lines until [expanded]; a tap calls [onToggle]. */
@Composable
fun BiographySection(biography: String, expanded: Boolean, onToggle: () -> Unit) {
    // A blank biography draws nothing, not even the heading.
    if (biography.isBlank()) return
    val dimens = LocalDimens.current
    Column {
        SectionTitle(stringResource(R.string.person_biography))
        // Padding is applied before clickable, so only the text area reacts to taps, not its
        // padding.
        Text(
            biography,
            Modifier.padding(horizontal = dimens.screenPadding, vertical = dimens.spacingSmall).clickable(onClick = onToggle),
            maxLines = if (expanded) Int.MAX_VALUE else 4,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
