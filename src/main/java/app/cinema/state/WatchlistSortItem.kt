/*
 * Composes a titled section: a header whose click reaches onToggle through ProfileActionCallback
 * tag 13, then a horizontally scrolling row filled by SingleStateRowContent from uiState and
 * onSortChange, then a section spacer.
 */
package app.cinema.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cinema.callback.ProfileActionCallback
import app.components.SectionHeader
import app.theme.ScenaDimens
import app.tiles.SingleStateRowContent
import com.fentenex.cinema.R

@Composable
fun WatchlistSortItem(onToggle: (Any?) -> Unit, dimens: ScenaDimens, uiState: State<LibraryUiState>, onSortChange: (Any?) -> Unit) {
    val title = stringResource(R.string.library_sort_by)
    // Keyed on onToggle, so the header keeps one click object across recompositions.
    val toggle = remember(onToggle) { ProfileActionCallback(13, onToggle) }
    SectionHeader(title = title, onClick = toggle)
    // Rebuilt only when uiState or onSortChange changes, so the LazyRow gets new content only
    // then.
    val sortChange = remember(uiState, onSortChange) { SingleStateRowContent(1, uiState, onSortChange) }
    LazyRow(
        contentPadding = PaddingValues(horizontal = dimens.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingMd),
        content = sortChange,
    )
    Spacer(Modifier.height(dimens.sectionSpacing))
}
