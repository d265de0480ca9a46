/*
 * Composes a titled section: a header whose click reaches onToggle through ProfileActionCallback
 * tag 12, then a horizontally scrolling row filled by DualStateRowContent from the UI state and
 * sort state, then a section spacer.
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
import app.rows.DualStateRowContent
import com.fentenex.cinema.R

@Composable
fun WatchlistClearItem(onToggle: (Any?) -> Unit, dimens: ScenaDimens, uiState: State<LibraryUiState>, onClear: (Any?) -> Unit, sortState: State<*>) {
    val name = (stringResource(R.string.action_clear_list))
    // Keyed on onToggle, so the header gets the same click object on each recomposition until
    // onToggle changes.
    val onClearClick = remember(onToggle) { ProfileActionCallback(12, onToggle) }
    SectionHeader(title = name, onClick = onClearClick)
    // Only uiState and onClear are keys here, so a different sortState object keeps the earlier
    // content.
    val rowContent = remember(uiState, onClear) { DualStateRowContent(uiState, onClear, sortState, 11) }
    LazyRow(
        contentPadding = PaddingValues(horizontal = dimens.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingMd),
        content = rowContent,
    )
    Spacer(Modifier.height(dimens.sectionSpacing))
}
