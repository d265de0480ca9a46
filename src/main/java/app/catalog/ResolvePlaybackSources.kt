/*
 * Builds the playback sources for a request, first asking the resolver for a local source and
 * otherwise doing a stream lookup, and wraps either result in PlaybackSources.
 */
package app.catalog

import app.data.Idle
import app.data.Provider
import com.fentenex.cinema.domain.model.PlaybackRequest
import com.fentenex.cinema.domain.model.PlaybackSources

class ResolvePlaybackSources(private val repository: PlaybackSourceResolver) {
    suspend operator fun invoke(request: PlaybackRequest): Provider<PlaybackSources> {
        // A directly resolved source takes precedence over the stream lookup.
        val local = repository.findLocalSource(request)
        // With a local source, the stream list is empty and no stream lookup runs.
        if (local != null) {
            return Provider.Success(
                PlaybackSources(
                    request = request,
                    sources = emptyList(),
                    offlineSource = local,
                ),
            )
        }
        return when (val r = repository.resolveStreamSources(request)) {
            is Provider.Success -> {
                // r.data destructures into playable sources and embed providers, which fill
                // sources and providers.
                val (playable, embeds) = r.data
                Provider.Success(
                    PlaybackSources(
                        request = request,
                        sources = playable,
                        offlineSource = null,
                        providers = embeds,
                    ),
                )
            }
            is Provider.Error -> {
                r
            }
            // An Idle result is returned as it is, just as errors are.
            Idle
            -> Idle
        }
    }
}
