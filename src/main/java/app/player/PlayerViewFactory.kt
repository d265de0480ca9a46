package app.player

import android.content.Context
import android.graphics.Color
import androidx.media3.ui.PlayerView

/**
 * Builds a view with no built-in controls, bound to the view model's shared player.
 */
internal fun playerViewFactory(sharedModel: PlayerViewModel): (Context) -> PlayerView =
	{ ctx ->
		PlayerView(ctx).apply {
			useController = false
			setShutterBackgroundColor(Color.BLACK)
			// Keeps the last frame on screen across a player reset instead of flashing the black
			// shutter.
			setKeepContentOnPlayerReset(true)
			setPlayer(sharedModel.player)
		}
	}

// Forwards a boolean toggle from the UI to the view model as an action.
internal fun enabledChangeHandler(sharedModel: PlayerViewModel): (Boolean) -> Unit =
	{ enabled -> sharedModel.setTextTrack(if (enabled) sharedModel.uiState.value.subtitleTracks.firstOrNull() as? TrackOption else null) }
