/*
 * Draws the crew page's biography block inside one lazy list item: spacing, then the expandable
 * biography, spacing, the person's facts, and finally the larger section spacing. The expanded
 * flag is read through the State each time the item composes. A tap only calls
 * viewModel.toggleBiography, so the text changes only when the state that view model exposes
 * changes.
 */
package person

import actordetail.ActorDetailUiState as CrewDetailUiState
import actordetail.PersonViewModel as CrewDetailViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.common.BiographySection
import app.common.PersonFacts
import app.theme.ScenaDimens
import com.fentenex.cinema.domain.model.PersonDetail

// The director's biography and facts: the crew item of the merged DetailListItem.kt, moved here
// unchanged but for the state's name (biographyExpanded); the crew page's state and view model
// stand in the build as ActorDetailUiState and PersonViewModel.

@Composable
internal fun LazyItemScope.CrewBiographyItem(
    person: PersonDetail,
    state: State<CrewDetailUiState>,
    viewModel: CrewDetailViewModel,
    dimens: ScenaDimens,
) {
    // Leading gap that separates the block from the item above.
    Spacer(Modifier.height(dimens.spacingMedium))
    // This keeps the same spacing and order as the actor biography item: biography, then facts,
    // then section spacing.
    BiographySection(
        biography = person.biography,
        expanded = state.value.biographyExpanded,
        onToggle = { viewModel.toggleBiography() },
    )
    Spacer(Modifier.height(dimens.spacingMedium))
    PersonFacts(person)
    // sectionSpacing rather than spacingMedium closes the block before the next section.
    Spacer(Modifier.height(dimens.sectionSpacing))
}

