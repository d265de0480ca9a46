package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

/**
 * Requests notification permission when the notification page is displayed, but only once per
 * onboarding session.
 *
 * This effect triggers when [OnboardingUiState.currentPage] indicates the notification page
 * (page 1). If [permissionState] is non-null and not yet granted, it launches the OS permission
 * request. The [OnboardingUiState.notificationPermissionRequested] flag prevents duplicate requests.
 *
 * This is a no-op when [permissionState] is null.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun RequestNotificationPermissionEffect(
    permissionState: PermissionState?,
    viewModel: OnboardingViewModel,
    uiState: State<OnboardingUiState>
) {
    // Re-evaluated on every page change, but only page 1 acts.
    LaunchedEffect(uiState.value.currentPage) {
        if (uiState.value.currentPage == 1 && permissionState != null) {
            if (!permissionState.status.isGranted && !uiState.value.notificationPermissionRequested) {
                // The event is sent right after launching, so leaving and returning to page 1 will
                // not ask a second time.
                permissionState.launchPermissionRequest()
                viewModel.onEvent(NotificationPermissionRequested)
            }
        }
    }
}
