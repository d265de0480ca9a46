/*
 * Runs a one-shot biometric check with weak biometrics allowed and calls back only on success. It
 * first checks that the device can authenticate, then shows BiometricPrompt with a title and a
 * cancel button. Errors, failed attempts and cancelling fall to the callback's default no-op
 * handlers, so nothing else is signalled.
 */
package app.episodedetail

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.fentenex.cinema.MainActivity
import com.fentenex.cinema.R

/** The biometric unlock of the locked app (LifecycleResumeObserver, ResumePlaybackEffect). */
object PlaybackHelper {
    /**
     * Shows the system biometric prompt over [activity] when the device can authenticate; only the
     * sensor's success runs [onSuccess]. Without an activity or a usable sensor nothing is shown.
     */
    @JvmStatic
    fun checkPlayback(activity: MainActivity?, context: Context, onSuccess: () -> Unit) {
        // A missing activity, no enrolled or usable biometrics, or any other result than success
        // returns without showing anything and without calling onSuccess.
        if (activity == null || BiometricManager.from(context).canAuthenticate(BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_SUCCESS) return
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()
        }
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.lock_biometric))
            .setNegativeButtonText(context.getString(android.R.string.cancel))
            .setAllowedAuthenticators(BIOMETRIC_WEAK)
            .build()
        // The main executor makes the success callback, and so onSuccess, run on the main thread.
        BiometricPrompt(activity, ContextCompat.getMainExecutor(context), callback).authenticate(info)
    }
}
