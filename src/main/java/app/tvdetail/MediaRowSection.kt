/*
 * Draws one titled section of a lazy list: a header whose subtitle is the item count, a horizontal
 * row of media cards built by mediaItems, and a trailing spacer. All padding and spacing come from
 * the passed ScenaDimens.
 */
package app.tvdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.mediaItems
import app.components.SectionHeader
import app.theme.ScenaDimens
import com.fentenex.cinema.R

// A titled row of titles with their count: the MediaRowSection item of the merged
// DetailListItem.kt, moved here unchanged so that it is built (the show's similar titles and
// recommendations).

@Composable
internal fun LazyItemScope.MediaRowSection(
    title: String,
    items: List<*>,
    onItemClick: (Int) -> Unit,
    dimens: ScenaDimens,
) {
    // list_item_count formats items.size. The callers in TvDetailSections return before calling
    // with an empty list, so no zero count is shown.
    SectionHeader(
        title = title,
        subtitle = stringResource(R.string.list_item_count, items.size),
    )
    LazyRow(
        contentPadding = PaddingValues(horizontal = dimens.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingMedium),
    ) {
        // mediaItems receives the untyped list and a click callback that takes an Int id.
        mediaItems(items, onItemClick)
    }
    // The spacer keeps sectionSpacing between this section and the next list item.
    Spacer(Modifier.height(dimens.sectionSpacing))
}
