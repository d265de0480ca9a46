/*
 * Builds a profile section as an object that a lazy list invokes: a header titled from a string
 * resource, a horizontal row of progress cards and a trailing spacer, all sized by layoutSpec.
 * Every row entry is drawn by MediaItemContent with type 0, so selection must hold WatchProgress
 * values.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.components.SectionHeader
import app.theme.ScenaDimens
import com.fentenex.cinema.R

/**
 * Content of a lazy list item: a section header, a horizontally scrolling row
 * of the entries held by [selection], and a spacer below.
 */
class ActionSectionContent(
    val onHeaderAction: (Any?) -> Unit,
    val layoutSpec: ScenaDimens,
    val selection: State<List<*>>,
    val onItemClick: (Any?) -> Unit
) {
    /** Emits content inside the `LazyListScope` slot. */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The click lambda is remembered against onHeaderAction, so the header keeps one instance
        // across recompositions, and it always passes null.
        SectionHeader(
            title = stringResource(R.string.profile_recently_watched),
            onClick = remember(onHeaderAction) { { onHeaderAction(null) } },
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = layoutSpec.screenPadding),
            horizontalArrangement = Arrangement.spacedBy(layoutSpec.spacingMd),
            content = remember<LazyListScope.() -> Unit>(selection, onItemClick) {
                {
                    // Reading selection.value inside the remembered row content, not at
                    // invocation, keeps the lambda stable while the row still follows list
                    // changes.
                    val list = selection.value
                    items(list.size) { MediaItemContent(list, onItemClick, 0)(this, it) }
                }
            },
        )
        // The spacer separates this section from whatever the enclosing list places next.
        Spacer(modifier = Modifier.height(layoutSpec.sectionSpacing))
    }
}
