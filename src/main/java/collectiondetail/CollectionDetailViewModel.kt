/*
 * Holds the collection detail screen's state in a mutable flow and exposes it read-only as
 * uiState. Construction starts two concurrent coroutines in viewModelScope: one loads the
 * collection named by the navigation route, and the other follows watch history. retry reruns only
 * the load.
 */
package collectiondetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.search.GenreHolder
import app.search.WatchHistoryQuery2
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CollectionDetailViewModel(
    savedStateHandle: SavedStateHandle,
    internal val getCollection: GenreHolder,
    observeHistory: WatchHistoryQuery2,
) : ViewModel() {

    internal val route: ScenaRoute.CollectionDetail = savedStateHandle.toRoute<ScenaRoute.CollectionDetail>()

    /**
     * Starts as loading, with no collection, no progress and no error.
     */
    internal val state: MutableStateFlow<CollectionDetailUiState> = MutableStateFlow(CollectionDetailUiState(
        null,
        mapOf(),
        true,
        null
    ))

    val uiState: StateFlow<CollectionDetailUiState> = state.asStateFlow()

    init {
        // Both jobs change only their own fields through update and copy, so neither overwrites
        // what the other wrote.
        viewModelScope.launch { loadCollection() }
        viewModelScope.launch { collectHistory(observeHistory) }
    }

    /** Loads the collection again (the error state's retry). */
    fun retry() {
        viewModelScope.launch { loadCollection() }
    }
}
