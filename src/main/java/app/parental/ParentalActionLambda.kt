package app.parental

import androidx.compose.runtime.MutableState
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.MovieDetail
import com.fentenex.cinema.domain.model.PlaybackRequest
/* pending player:
import com.fentenex.cinema.domain.model.StreamProvider
import com.fentenex.cinema.domain.model.StreamSource
*/
import com.fentenex.cinema.domain.model.TvDetail
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.presentation.navigation.toPlaybackRequest
/* pending movie detail (buildPlaybackRequest exists nowhere):
import app.moviedetail.buildPlaybackRequest
*/
import app.cinema.state.LibraryViewModel
import app.cinema.state.RemoveContinueWatching
/* pending player (StreamAlreadySelected exists nowhere):
import app.player.PlayerUiState
import app.player.SelectProvider
import app.player.StreamAlreadySelected
*/
import app.moviedetail.MovieDetailUiState
import app.tvdetail.TvDetailUiState

// Click handlers of several screens; kind selects which one runs.
internal class ParentalActionLambda(
	private val first: Any?,
	private val second: Any?,
	private val third: Any?,
	private val kind: Int
) : () -> Unit {
	/**
	 * Reorders the arguments for kind 1, which passes third to first and then runs second.
	 */
	constructor(third: Any?, second: () -> Unit, first: (Any?) -> Unit) : this(first, second, third, 1)

	@Suppress("UNCHECKED_CAST")
	override operator fun invoke() {
		when (kind) {
			0 -> {
				// Dismissing the unlock dialog runs second instead of closing it, because the
				// unlock dialog cannot simply be dismissed.
				if ((first as PinDialogMode) == PinDialogMode.UNLOCK) {
					(second as () -> Unit).invoke()
				} else {
					(third as ParentalControlsViewModel).onEvent(DismissPinDialog)
				}
			}
			1 -> {
				(first as (Any?) -> Unit).invoke(third)
				(second as () -> Unit).invoke()
			}
			2 -> {
				val state = third as MutableState<MovieDetailUiState>
				// Resumes at the saved position only when canResume holds; otherwise playback
				// starts at 0.
				val positionMs: Long = if (state.value.canResume) {
					state.value.progress!!.positionMs
				} else {
					0L
				}
				val request: PlaybackRequest = (second as MovieDetail).toPlaybackRequest(positionMs)
				(first as (PlaybackRequest) -> Unit).invoke(request)
			}
			/* pending movie detail (buildPlaybackRequest exists nowhere):
			3 -> {
				val request: PlaybackRequest = buildPlaybackRequest(
					third as MutableState<MovieDetailUiState>,
					second as Episode
				)
				(first as (PlaybackRequest) -> Unit).invoke(request)
			}
			*/
			4 -> {
				val state = third as MutableState<TvDetailUiState>
				val episode: Episode? = state.value.nextUnwatchedEpisode()
				if (episode != null) {
					val progress: WatchProgress? = state.value.progressFor(episode)
					// null when that season's details have not loaded.
					val episodeCount: Int? = state.value.seasons[episode.seasonNumber]?.detail?.episodes?.size
					// Completed progress restarts the episode from 0.
					val positionMs: Long = if (progress != null && !progress.completed) progress.positionMs else 0L
					val request: PlaybackRequest = episode.toPlaybackRequest(
						second as TvDetail,
						positionMs,
						episodeCount
					)
					(first as (PlaybackRequest) -> Unit).invoke(request)
				}
			}
			5 -> {
				(first as LibraryViewModel).onAction(RemoveContinueWatching((second as WatchProgress).key))
				(third as MutableState<WatchProgress?>).value = null
			}
			/* pending player (StreamAlreadySelected exists nowhere):
			else -> {
				val current: StreamSource? = (first as PlayerUiState).currentSource
				val provider = second as StreamProvider
				val onEvent = third as (Any?) -> Unit
				// Picking the provider already playing sends StreamAlreadySelected instead of
				// switching again.
				if (current != null && current.providerIndex == provider.index) {
					onEvent.invoke(StreamAlreadySelected)
				} else {
					onEvent.invoke(SelectProvider(provider))
				}
			}
			*/
		}
	}
}
