/*
 * Loads the route's collection into the view model's state, storing the detail on success or the
 * error on failure.
 */
package collectiondetail

import app.data.ErrorResult
import app.data.Idle
import app.search.invoke
import app.data.SuccessResult
import com.fentenex.cinema.domain.model.CollectionDetail
import kotlinx.coroutines.flow.update

internal suspend fun CollectionDetailViewModel.loadCollection() {
    // Clearing the previous error lets retry leave the error view while it loads.
    state.update { it.copy(isLoading = true, error = null) }

    when (val result = getCollection(route.collectionId)) {
        is SuccessResult<*> -> {
            state.update { it.copy(collection = result.data as CollectionDetail, isLoading = false) }
        }
        is ErrorResult -> {
            state.update { it.copy(isLoading = false, error = result.error) }
        }
        Idle -> Unit
    }
}
