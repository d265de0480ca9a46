/*
 * Builds the scrolling home list inside a box. It is a full-size lazy column driven by the given
 * list state, with bottom padding. The caller's header items come first, then one item per home
 * section. Each section item is drawn by a fresh HomeSectionListContent, which indexes into the
 * section list read when the content lambda runs. The content lambda is remembered against all the
 * constructor inputs except the list state, so it is rebuilt only when one of those changes.
 */
package app.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.Media as ListItem

class PullToRefreshContent(
    private val dimens: app.theme.ScenaDimens,
    private val refreshState: LazyListState,
    private val state: State<HomeUiState>,
    private val callbacks: HomeViewModel,
    private val onItemClick: (ListItem) -> Unit,
    private val onMoreClick: (SectionKind) -> Unit,
    private val onGenreClick: (Genre) -> Unit,
    private val onRetry: (SectionKind) -> Unit,
    private val onHeaderClick: (Int) -> Unit,
    /** Items above the rows (greeting, hero, continue watching, watchlist). */
    private val header: LazyListScope.() -> Unit = {},
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(p1: BoxScope) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = refreshState,
            contentPadding = PaddingValues(bottom = dimens.spacingXxl),
            content = remember<LazyListScope.() -> Unit>(
                state,
                callbacks,
                onItemClick,
                onMoreClick,
                onGenreClick,
                dimens,
                onRetry,
                onHeaderClick,
                header,
            ) {
                {
                    // The sections are read once per run of the content lambda and shared with
                    // every item. Each index passed to the adapter therefore matches the count
                    // given to items below.
                    val sections = state.value.sections
                    // Header items are emitted before the section items, so sections sit below
                    // them in the column. Indices passed to the adapter still start at zero.
                    header()
                    // One adapter per index; it looks the section up by position.
                    items(
                        count = sections.size,
                        itemContent = { index -> HomeSectionListContent(
                            sections = sections,
                            dimens = dimens,
                            onItemClick = onItemClick,
                            onMoreClick = onMoreClick,
                            onGenreClick = onGenreClick,
                            callbacks = callbacks,
                            state = state,
                        ).invoke(this, index) },
                    )
                }
            },
        )
    }
}
