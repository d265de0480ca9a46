/*
 * Asks for the notification permission once the downloads sheet opens, if it has not been granted
 * and the prompt is not yet recorded as shown, then reports the request so it is not repeated.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

/** Requests the notification permission when allowed, unless the prompt was already shown or it is granted. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun NotificationPermissionEffect(
    state: MainUiState,
    notificationPermissionState: PermissionState,
    downloadsSheetOpen: Boolean,
    onEvent: (PinAction) -> Unit
) {
    // The effect is keyed on this value, so it restarts each time the sheet opens or closes.
    val launchPermission by rememberUpdatedState(downloadsSheetOpen)

    LaunchedEffect(launchPermission) {
        // Runs only while the sheet is open and before any earlier request has been recorded.
        if (launchPermission && !state.notificationPromptShown) {
            if (!notificationPermissionState.status.isGranted) {
                notificationPermissionState.launchPermissionRequest()
                // Sent only after a request is actually launched; when the permission is already
                // granted, nothing is recorded and the check runs again the next time the sheet
                // opens.
                onEvent(NotificationPermissionHandled.INSTANCE)
            }
        }
    }
}
