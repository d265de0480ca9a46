package app.lock

import androidx.biometric.BiometricManager
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation.LifecycleResumeObserver
import app.navigation.MainUiState
import app.navigation.ResumePlaybackEffect
import com.fentenex.cinema.MainActivity
import com.fentenex.cinema.R
import kotlinx.coroutines.CoroutineScope

/**
 * Biometric unlock on the locked PIN prompt, when it is switched on (`app_lock_biometric`) and the
 * device offers it: the system prompt opens on each resume while locked (LifecycleResumeObserver)
 * and again from the button (ResumePlaybackEffect, keyed on the taps); only the sensor's success
 * runs [onUnlock].
 */
@Composable
internal fun BoxScope.BiometricUnlock(state: MainUiState, activity: MainActivity, onUnlock: () -> Unit) {
    val context = LocalContext.current
    val available = remember(context) {
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }
    if (!state.appLockBiometric || !available) return
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, state.isLocked) {
        val observer = LifecycleResumeObserver(state, activity, context, onUnlock)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val requests = remember { mutableStateOf(0) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(requests.value, block = ResumePlaybackEffect(state, requests, activity, context, onUnlock, null) as suspend CoroutineScope.() -> Unit)
    TextButton(onClick = { requests.value++ }, modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 48.dp)) {
        Text(stringResource(R.string.lock_biometric))
    }
}
