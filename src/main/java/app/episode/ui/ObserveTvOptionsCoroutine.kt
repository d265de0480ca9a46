/*
 * Collects downloads for this show and replaces the state's download map on every emission.
 */
package app.episode.ui

import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.flow.update

private suspend fun DetailViewModel.observeTvOptions() {
    observeDownloadsForMedia(route.tvId, MediaType.TV).collect { downloads ->
        val downloadsById = downloads.associateBy { it.id }
        _state.update { it.copy(downloadsById = downloadsById) }
    }
}
