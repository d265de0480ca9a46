/*
 * Draws one home-screen row, chosen by its position in a lazy list. While the section is loading
 * or has items, it shows the media section. If it is not loading, has no items and has an error,
 * it shows a header with a retry action. If it is not loading, has no items and has no error, it
 * draws nothing. Independently, after the thriller section it adds a genre row once movie genres
 * are present. Item taps go to the given callbacks, and retry is sent to the view model as an
 * event.
 */
package app.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.Media as ListItem

class HomeSectionListContent(
    private val sections: List<HomeSection>,
    private val dimens: app.theme.ScenaDimens,
    private val onItemClick: (ListItem) -> Unit,
    private val onMoreClick: (SectionKind) -> Unit,
    private val onGenreClick: (Genre) -> Unit,
    private val callbacks: HomeViewModel,
    private val state: State<HomeUiState>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
            // The index must be within the sections list, or this throws.
            val section = sections[index]
            // Loading or items take precedence over an error. A section that still has items while
            // carrying an error shows its media, not the retry header.
            if (section.loading || section.items.isNotEmpty()) {
                Spacer(modifier = Modifier.height(dimens.sectionSpacing))
                // The more-click lambda is remembered per callback and section, so it is rebuilt
                // only when either one changes.
                showMediaSection(
                    section = section,
                    showTitles = state.value.showTitles,
                    showRatings = state.value.showRatings,
                    onItemClick = onItemClick,
                    onMoreClick = remember(onMoreClick, section) {
                        { onMoreClick(section.kind) }
                    },
                )
            } else if (section.error != null) {
                Spacer(modifier = Modifier.height(dimens.sectionSpacing))
                showSectionHeader(
                    title = stringResource(section.kind.titleRes),
                    onRetry = remember(callbacks, section) {
                        { callbacks.onEvent(RetrySectionRequest(section.kind)) }
                    },
                )
            }
            // The genre row follows the thriller section once genres are loaded.
            if (section.kind == SectionKind.THRILLER && state.value.movieGenres.isNotEmpty()) {
                // This check is independent of the branches above, so the genre row still appears
                // when the thriller section itself renders nothing.
                Spacer(modifier = Modifier.height(dimens.sectionSpacing))
                showMediaRow(
                    title = stringResource(R.string.browse_by_genre),
                    items = state.value.movieGenres,
                    onItemClick = onItemClick,
                    onGenreClick = onGenreClick,
                    showRatings = state.value.showRatings,
                    showTitles = state.value.showTitles,
                )
            }
    }
}
