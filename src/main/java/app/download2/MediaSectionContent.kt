/*
 * Lays out loading placeholders from EpisodePlaceholder blocks, with every size and gap taken from
 * the supplied ScenaDimens or from fixed dp values.
 */
package app.download2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.nav.EpisodePlaceholder
import app.theme.ScenaDimens
import app.theme.ScenaShapes

/**
 * Loading placeholders for media sections.
 * Kind 0 draws a full-width grid cell, any other kind a list row with poster and two text lines.
 */
internal class MediaSectionContent(
    private val kind: Int,
    private val dimens: ScenaDimens
) {

    @Composable
    fun Content() {
        when (kind) {
            // The cell height is spacingMd plus 20dp; for example, a spacingMd of 8dp gives a cell
            // 28dp tall.
            0 -> EpisodePlaceholder(
                modifier = Modifier.fillMaxWidth().height(dimens.spacingMd + 20.dp),
                shape = ScenaShapes.card
            )

            else -> Row(
                modifier = Modifier.padding(horizontal = dimens.screenPadding, vertical = dimens.spacingSm)
            ) {
                // The poster block keeps the dimens poster size, so the text lines take the width
                // left after the poster and the spacer.
                EpisodePlaceholder(
                    modifier = Modifier.size(dimens.posterWidth, dimens.posterHeight),
                    shape = ScenaShapes.poster
                )
                Spacer(Modifier.width(dimens.spacingSm))
                Column {
                    // The two lines fill 40% and 80% of that remaining width at 12dp and 16dp
                    // tall, so the shorter line sits above the longer one.
                    EpisodePlaceholder(modifier = Modifier.fillMaxWidth(0.4f).height(12.dp))
                    Spacer(Modifier.height(dimens.spacingXs))
                    EpisodePlaceholder(modifier = Modifier.fillMaxWidth(0.8f).height(16.dp))
                }
            }
        }
    }
}
