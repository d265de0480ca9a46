/*
 * Declares how playable sources are found for a PlaybackRequest. The result is an AppResult
 * wrapping ResolvedPlayback, which holds an ordered list of sources to try and the backend's
 * providers.
 */
package app.repository

import app.data.AppResult
import com.fentenex.cinema.domain.model.PlaybackRequest
import com.fentenex.cinema.domain.model.StreamProvider
import com.fentenex.cinema.domain.model.StreamSource

/** Finds the playable sources of a title or episode: a completed download first, else the backend. */
interface StreamSourceProvider {
    suspend fun resolve(request: PlaybackRequest): AppResult<ResolvedPlayback>
}

/** The sources to try in order, and the backend's providers with their renditions. */
data class ResolvedPlayback(
    val sources: List<StreamSource>,
    val providers: List<StreamProvider>,
)
