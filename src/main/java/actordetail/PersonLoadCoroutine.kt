/*
 * Loads the person for the view model's route and writes the outcome into its state.
 */
package actordetail

import com.fentenex.cinema.domain.model.PersonDetail
import app.data.ErrorResult
import app.data.Idle
import app.data.Provider
import kotlinx.coroutines.flow.update

internal suspend fun PersonLoadCoroutine(viewModel: ActorDetailViewModel) {
    // Clears any old error and shows loading before the fetch, so a retry starts from a clean
    // state.
    viewModel._uiState.update { it.copy(isLoading = true, error = null) }
    when (val result = viewModel.getPersonDetail.fetchPersonDetail(viewModel.route.personId)) {
        is Provider.Success -> viewModel._uiState.update {
            it.copy(
                person = result.data,
                isLoading = false,
            )
        }
        is ErrorResult -> viewModel._uiState.update {
            it.copy(
                error = result.error,
                isLoading = false,
            )
        }
        // Idle changes nothing, so isLoading stays true.
        Idle -> Unit
    }
}
