/*
 * Screen state for a collection: the loaded detail, watch progress keyed by movie id, a loading
 * flag and an error, plus a derived count of completed movies.
 */
package collectiondetail

import app.data.ErrorReason
import com.fentenex.cinema.domain.model.CollectionDetail
import com.fentenex.cinema.domain.model.WatchProgress

data class CollectionDetailUiState(
    val collection: CollectionDetail?,
    val progressByMovie: Map<Long, WatchProgress>,
    val isLoading: Boolean,
    val error: ErrorReason?,
) {

    val watchedCount: Int
        get() {
            // The count is rebuilt on each read, and is zero when the progress map is empty.
            var count = 0

            val values = progressByMovie.values
            val it = values.iterator()

            while (it.hasNext()) {
                val completed = it.next().completed

                if (completed) {
                    ++count
                }
            }

            return count
        }
}
