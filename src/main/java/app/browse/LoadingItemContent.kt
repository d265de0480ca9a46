/*
 * Draws one loading placeholder as a grid item: an EpisodePlaceholder that fills the width and is
 * 100 dp tall.
 */
package app.browse

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope as LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.episodedetail.withClip
import app.nav.EpisodePlaceholder
import app.theme.ScenaShapes as DimensionDefaults

/**
 * One placeholder row shown while items load.
 */
@Composable
internal fun LazyItemScope.LoadingItemContent(index: Int) {
    // The placeholder is clipped through withClip using the dimension4 value of the aliased shape
    // defaults, and the same modifier is used for every index.
    EpisodePlaceholder(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .withClip(DimensionDefaults.dimension4),
    )
}
