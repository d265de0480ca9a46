/*
 * Wires EpisodeDetailScreen into navigation. It collects the view model state and derives the next
 * episode and the trailer from it.
 */
package app.episodedetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.remember
import app.lock.CallbackLambda
import com.fentenex.cinema.domain.model.PlaybackRequest
import com.fentenex.cinema.domain.model.Video

/**
 * The EpisodeDetail destination: play (from the resume point, or from the start), the next episode of the season,
 * the episode's trailer, a guest star's page and the download's progress are handed to navigation.
 */
@Composable
fun MediaDetailScreen(
    onBack: () -> Unit,
    onPlay: (PlaybackRequest) -> Unit,
    onTrailerClick: (Int, String, Video, String?) -> Unit,
    onActorClick: (Int) -> Unit,
    onEpisodeClick: (Int, Int, Int, String) -> Unit,
    onOpenDownloadProgress: (String) -> Unit,
    viewModel: EpisodeDetailViewModel = hiltViewModel(),
) {
    // The State holder itself is kept and handed to the play callbacks, so they read the latest
    // state when tapped. The remember keys rebuild them only if the holder or onPlay change.
    val stateHolder = viewModel.state.collectAsStateWithLifecycle()
    val state by stateHolder
    val episode = state.detail?.episode
    val showName = state.show?.name ?: state.showName
    // The next episode is the sibling numbered one higher: episode 3 looks for episode 4. On the
    // season's last episode this is null, so no Next button is offered.
    val next = episode?.let { ep -> state.siblings.firstOrNull { it.episodeNumber == ep.episodeNumber + 1 } }
    // Only the first YouTube video counts as the trailer; with none, the Trailer button is hidden.
    val trailer = state.detail?.videos?.firstOrNull { it.isYoutube }
    EpisodeDetailScreen(
        viewModel,
        onBack,
        onOpenDownloadProgress,
        onPlay = remember(stateHolder, onPlay) { CallbackLambda(4, stateHolder, onPlay) },
        onPlayFromStart = remember(stateHolder, onPlay) { CallbackLambda(6, stateHolder, onPlay) },
        onNextEpisode = next?.let { { onEpisodeClick(state.tvId, it.seasonNumber, it.episodeNumber, showName) } },
        onTrailer = trailer?.let { { onTrailerClick(state.tvId, showName, it, episode?.name) } },
        onGuestStarClick = onActorClick,
    )
}
