/*
 * Renders a result count either as a selected chip or as a banner with a title and an optional
 * count line. The private constructor is reached only through the two public ones, which each fix
 * the kind and supply exactly the field that kind needs, so the non-null assertions in Content
 * hold.
 */
package app.download2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.components.SelectableChip
import app.theme.LocalScenaExtendedColors
import app.theme.ScenaDimens
import app.theme.ScenaShapes
import com.fentenex.cinema.R

/** Kind 0 is a selected chip showing the count, kind 1 the results banner. */
internal class ResultCountContent private constructor(
    private val kind: Int,
    private val count: Int,
    private val onClick: (() -> Unit)?,
    private val dimens: ScenaDimens?
) {

    /**
     * Chip form: onClick is set and dimens is left null.
     */
    constructor(count: Int, onClick: () -> Unit) : this(0, count, onClick, null)

    /**
     * Banner form: dimens is set and there is no click handler.
     */
    constructor(dimens: ScenaDimens, count: Int) : this(1, count, null, dimens)

    @Composable
    fun Content() {
        when (kind) {
            // The chip label is the bare number, and the chip is always drawn selected.
            0 -> SelectableChip(
                text = count.toString(),
                selected = true,
                onClick = onClick!!
            )

            else -> {
                val spacing = dimens!!
                // The first padding lies outside the clip and background, leaving an uncoloured
                // gap of sectionSpacing above the banner; the last padding is inside it.
                Column(
                    modifier = Modifier
                        .padding(top = spacing.sectionSpacing)
                        .clip(ScenaShapes.banner)
                        .background(MaterialTheme.colorScheme.primary)
                        .padding(horizontal = spacing.spacingLg, vertical = spacing.spacingXs),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.results_title),
                        color = Color.White,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // A zero or negative count shows the title alone, with no spacer or subtitle.
                    if (count > 0) {
                        Spacer(Modifier.height(spacing.spacingXxs))
                        Text(
                            text = stringResource(R.string.results_subtitle_format, count),
                            color = LocalScenaExtendedColors.current.textSecondary,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }
        }
    }
}
