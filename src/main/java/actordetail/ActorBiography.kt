/*
 * Draws the biography block of the actor list. An untyped state is cast to the actor detail state
 * and handed to the item that lays out the spacing, the expandable biography and the person's
 * facts. The expanded flag lives in ActorDetailUiState and changes only through the view model's
 * ToggleBiography intent.
 */
package actordetail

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

// The actor's biography and facts: the actor item of the merged DetailListItem.kt, moved here
// unchanged but for the state's and view model's names (biographyExpanded, ToggleBiography).

/** The biography item of the actor list (ActorDetailListContent mode 0). */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.ActorBiography(
    dimens: ScenaDimens,
    person: PersonDetail,
    viewModel: ActorDetailViewModel,
    state: State<*>,
) = ActorBiographyItem(person, state as State<ActorDetailUiState>, viewModel, dimens)

/**
 * Takes the State object rather than its value, so biographyExpanded is read inside this item's
 * own composition.
 */
@Composable
internal fun LazyItemScope.ActorBiographyItem(
    person: PersonDetail,
    state: State<ActorDetailUiState>,
    viewModel: ActorDetailViewModel,
    dimens: ScenaDimens,
) {
    Spacer(Modifier.height(dimens.spacingMedium))
    // The expanded flag comes from state and toggling goes through the view model, so the
    // expansion survives recomposition.
    BiographySection(
        biography = person.biography,
        expanded = state.value.biographyExpanded,
        onToggle = { viewModel.handleIntent(ActorIntent.ToggleBiography) },
    )
    Spacer(Modifier.height(dimens.spacingMedium))
    PersonFacts(person)
    // The larger section spacing after the facts separates this block from the next list item.
    Spacer(Modifier.height(dimens.sectionSpacing))
}

