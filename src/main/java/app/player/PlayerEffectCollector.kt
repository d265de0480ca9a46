/*
 * Turns each PlayerEffect from a flow into a platform call: picture-in-picture entry, window
 * brightness, music stream volume or a short vibration. The collector keeps no state of its own.
 * The PiP branch is the only one that reads the shared UI state, taking the video size at the
 * moment the effect arrives.
 */
package app.player

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Rational
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerEffectCollector(
	private val onPipRequest: () -> Unit,
	private val activity: Activity?,
	private val audioManager: AudioManager,
	private val maxVolume: Int,
	private val context: Context,
	private val videoSizeState: State<PlayerUiState>,
) : FlowCollector<PlayerEffect> {
	override suspend fun emit(effect: PlayerEffect) {
		// ── One-shot effects ─────────────────────────────────────────
		when (effect) {
			// ExitFullscreen is handed to the onPipRequest callback unchanged.
			ExitFullscreen -> onPipRequest()
			EnterPip -> {
				val videoSize = videoSizeState.value
				val videoW = videoSize.videoWidth
				val videoH = videoSize.videoHeight

				// PiP is attempted only with an activity, API 26 or higher and the device PiP
				// feature; otherwise the effect does nothing.
				if (activity != null &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
					activity.packageManager.hasSystemFeature(
						PackageManager.FEATURE_PICTURE_IN_PICTURE,
					)
				) {
					val aspectRatio = if (videoW > 0 && videoH > 0) {
						val raw = videoW.toFloat() / videoH
						// Out-of-range ratios are pinned to the bounds, e.g. 3000x1000 gives 3.0,
						// clamped to 2.38, giving Rational(2380, 1000).
						val clamped = raw.coerceIn(0.42f, 2.38f)
						// Three decimals are kept by truncation, e.g. 1920x1080 gives 1.7777,
						// giving Rational(1777, 1000).
						Rational((clamped * 1000).toInt(), 1000)
					} else {
						// An unknown or zero video size falls back to 16:9.
						Rational(16, 9)
					}
					val params =
						PictureInPictureParams
							.Builder()
							.setAspectRatio(aspectRatio)
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
						params.setAutoEnterEnabled(false)
						params.setSeamlessResizeEnabled(true)
					}
					// Any exception from entering PiP is swallowed, so a failed request leaves
					// playback as it was.
					runCatching { activity?.enterPictureInPictureMode(params.build()) }
				}
			}
			is SetBrightnessAction -> {
				val window = activity?.window
				if (window != null) {
					val current = window.attributes
					current.screenBrightness = effect.value
					// Assigning the attributes back to the window is what applies the new
					// brightness.
					window.attributes = current
				}
			}
			is SetVolumeAction -> {
				// The fraction is scaled to the stream's range, e.g. 0.5 with maxVolume 15 gives
				// 7; results outside 0..maxVolume are clamped.
				val target = (effect.value * maxVolume).toInt().coerceIn(0, maxVolume)
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, target, 0)
			}
			Vibrate -> {
				val vibrator: Vibrator? =
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
						(context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)
							?.defaultVibrator
					} else {
						@Suppress("DEPRECATION")
						context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
					}
				// A 15 ms pulse is sent only when a vibrator exists and reports hardware.
				vibrator?.takeIf { it.hasVibrator() }?.let { v ->
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						v.vibrate(
							VibrationEffect.createOneShot(15L, VibrationEffect.DEFAULT_AMPLITUDE),
						)
					} else {
						@Suppress("DEPRECATION")
						v.vibrate(15L)
					}
				}
			}
		}
	}
}
