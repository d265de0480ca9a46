/*
 * Collects watch progress for this show and replaces the state's progress map on every emission.
 */
package app.episode.ui

import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.flow.update

private suspend fun DetailViewModel.observeTv() {
    observeProgressForMedia(route.tvId, MediaType.TV).collect { progressList ->
        val progressByKey = progressList.associateBy { it.key }
        _state.update { it.copy(progressByKey = progressByKey) }
    }
}
