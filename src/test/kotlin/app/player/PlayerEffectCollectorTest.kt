/*
 * Sends gesture actions to PlayerEffectCollector and checks their effect on a real Robolectric
 * activity window and on the audio manager's music stream. The collector gets the activity, its
 * AudioManager and 15 as the volume scale; emit suspends, so the test runs in runBlocking.
 */
package app.player

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import androidx.compose.runtime.mutableStateOf
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PlaybackRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerEffectCollectorTest {
    @Test
    fun gestureEffectsSetWindowBrightnessAndStreamVolume() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A minimal movie request; most of its fields are empty.
        val request = PlaybackRequest(1, MediaType.MOVIE, "T", "", null, null, null, null, null, null, null, 0L, null)
        val collector = PlayerEffectCollector({}, activity, audio, 15, activity, mutableStateOf(PlayerUiState(request)))

        collector.emit(SetBrightnessAction(0.25f))
        collector.emit(SetVolumeAction(0.5f))
        // Brightness is written straight into the window's attributes.
        assertEquals(0.25f, activity.window.attributes.screenBrightness)
        // The volume fraction is scaled by 15: 0.5 × 15 = 7.5 gives stream volume 7.
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        collector.emit(SetVolumeAction(3f))
        // 3 × 15 would be 45, but the volume ends at 15.
        assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}
