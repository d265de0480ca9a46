/*
 * Collects the view model's events flow, passing each effect to a new PlayerEffectCollector built
 * from the given Android handles; it suspends until the flow completes or the calling coroutine is
 * cancelled.
 */
package app.player

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import androidx.compose.runtime.State

suspend fun run(
	sharedModel: PlayerViewModel,
	onPipRequest: () -> Unit,
	activity: Activity?,
	audioManager: AudioManager,
	maxVolume: Int,
	context: Context,
	videoSizeState: State<PlayerUiState>,
) =
	sharedModel.events.collect(
		PlayerEffectCollector(
			context = context,
			onPipRequest = onPipRequest,
			activity = activity,
			audioManager = audioManager,
			maxVolume = maxVolume,
			videoSizeState = videoSizeState,
		),
	)
