/*
 * Renders one selectable chip per PersonFilter value in a row. The chip matching the state's
 * filter is selected. Tapping a chip sends SetFilter to the view model, and its new state then
 * moves the selection.
 */
package actordetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.components.SelectableChip
import app.theme.ScenaDimens
import com.fentenex.cinema.R

/** The credit filter of the actor list (all, films, TV); a chip sets the view model's filter. */
@Composable
internal fun CreditFilterChips(dimens: ScenaDimens, uiState: State<*>, viewModel: ActorDetailViewModel) {
    val state = uiState.value as ActorDetailUiState
    Row(Modifier.padding(horizontal = dimens.screenPadding), horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall)) {
        // Chips follow the enum's declaration order.
        PersonFilter.entries.forEach { filter ->
            SelectableChip(stringResource(filter.label()), state.filter == filter, { viewModel.handleIntent(ActorIntent.SetFilter(filter)) })
        }
    }
}

/**
 * The when is exhaustive over the enum, so a new PersonFilter value will not compile until it gets
 * a label here.
 */
private fun PersonFilter.label(): Int = when (this) {
    PersonFilter.ALL -> R.string.person_filter_all
    PersonFilter.MOVIES -> R.string.person_filter_movies
    PersonFilter.TV -> R.string.person_filter_tv
}
