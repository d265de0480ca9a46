/*
 * Loads one person for the director page and exposes it as ActorDetailUiState. The person id comes
 * from the DirectorDetail route, and a load runs at creation and on each retry. Every change goes
 * through update on a single state flow.
 */
package actordetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.data.ErrorResult
import app.data.Idle
import app.data.Provider
import app.domain.PeopleProvider
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The director page: the person of the DirectorDetail route, loaded once and again on retry. */
internal class PersonViewModel(
    savedStateHandle: SavedStateHandle,
    private val getPersonDetail: PeopleProvider,
) : ViewModel() {
    private val route: ScenaRoute.DirectorDetail = savedStateHandle.toRoute()
    private val _uiState = MutableStateFlow(ActorDetailUiState(null, true, null, PersonFilter.ALL, false))
    val uiState: StateFlow<ActorDetailUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch { load() }
    }

    /**
     * Runs the same load as init, in the view model's scope, which is cancelled when the view
     * model is cleared.
     */
    fun retry() {
        viewModelScope.launch { load() }
    }

    /** Opens or closes the biography (CrewBiographyItem). */
    fun toggleBiography() {
        _uiState.update { it.copy(biographyExpanded = !it.biographyExpanded) }
    }

    /**
     * A failed load keeps the person from any earlier success, since it changes only error and
     * isLoading.
     */
    private suspend fun load() {
        // A retry clears the earlier error while it loads.
        _uiState.update { it.copy(isLoading = true, error = null) }
        when (val result = getPersonDetail.fetchPersonDetail(route.personId)) {
            is Provider.Success -> _uiState.update { it.copy(person = result.data, isLoading = false) }
            is ErrorResult -> _uiState.update { it.copy(error = result.error, isLoading = false) }
            // Idle changes nothing, so isLoading stays true if the provider returns it.
            Idle -> Unit
        }
    }
}
