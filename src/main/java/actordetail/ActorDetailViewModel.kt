/*
 * Owns the actor screen state. It reads the person id from the navigation route, starts loading as
 * soon as it is created, and turns user intents into state updates. PersonLoadCoroutine writes to
 * the same mutable flow, while the UI observes only the read-only view.
 */
package actordetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.domain.PeopleProvider

internal class ActorDetailViewModel(
    savedStateHandle: SavedStateHandle,
    internal val getPersonDetail: PeopleProvider,
) : ViewModel() {
    internal val route: ScenaRoute.ActorDetail = savedStateHandle.toRoute()
    /**
     * Starts with isLoading true and no person, so the screen shows loading until the first fetch
     * returns.
     */
    internal val _uiState = MutableStateFlow(ActorDetailUiState(null, true, null, PersonFilter.ALL, false))
    val uiState: StateFlow<ActorDetailUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch { PersonLoadCoroutine(this@ActorDetailViewModel) }
    }

    fun handleIntent(intent: ActorIntent) {
        when (intent) {
            is ActorIntent.SetFilter ->
                _uiState.update { it.copy(filter = intent.filter) }
            ActorIntent.ToggleBiography ->
                _uiState.update { it.copy(biographyExpanded = !it.biographyExpanded) }
            // Retry reruns the full load, which clears the previous error before fetching.
            ActorIntent.Retry -> viewModelScope.launch { PersonLoadCoroutine(this@ActorDetailViewModel) }
        }
    }
}
