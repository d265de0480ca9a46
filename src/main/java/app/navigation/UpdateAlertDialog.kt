package app.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fentenex.cinema.R
import com.fentenex.cinema.data.update.FailureReason
import com.fentenex.cinema.data.update.UpdateState

/**
 * The self-update prompt for the state the main view model chose to show ([version]); [manifest]
 * asks first whether to download on a metered network.
 */
@Composable
fun UpdateAlertDialog(version: UpdateState, manifest: Boolean, onEvent: (PinAction) -> Unit) {
    val dismiss = { onEvent(DismissPrompt) }
    if (manifest) {
        UpdateDialog(
            stringResource(R.string.update_metered_title), stringResource(R.string.update_metered_text),
            R.string.update_action_download to { onEvent(ConfirmMeteredDownload) },
            R.string.update_action_cancel to { onEvent(CancelMeteredPrompt) }, { onEvent(CancelMeteredPrompt) },
        )
        return
    }
    when (version) {
        is UpdateState.Available -> UpdateDialog(
            stringResource(R.string.update_available_title),
            stringResource(R.string.update_available_text, version.release.versionName) +
                if (version.release.changelog.isBlank()) "" else "\n\n" + version.release.changelog,
            R.string.update_action_download to { onEvent(StartDownloadRequest) },
            R.string.update_action_later to dismiss, dismiss,
        )
        is UpdateState.Downloading -> UpdateDialog(
            stringResource(R.string.update_downloading_title, version.release.versionName), null,
            R.string.update_action_hide to dismiss,
            R.string.update_action_cancel to { onEvent(EpisodeClicked) }, dismiss,
        ) {
            val total = version.totalBytes
            LinearProgressIndicator(progress = { if (total > 0L) version.downloadedBytes.toFloat() / total else 0f })
        }
        is UpdateState.ReadyToInstall -> UpdateDialog(
            stringResource(R.string.update_ready_title), stringResource(R.string.update_ready_text, version.release.versionName),
            R.string.update_action_install to { onEvent(InstallRequest) },
            R.string.update_action_later to dismiss, dismiss,
        )
        is UpdateState.Installing -> UpdateDialog(
            stringResource(R.string.update_ready_title), stringResource(R.string.update_installing_text),
            R.string.update_action_install to { onEvent(InstallRequest) },
            R.string.update_action_later to dismiss, dismiss,
        )
        is UpdateState.InstalledNotice -> UpdateDialog(
            stringResource(R.string.update_installed_title), stringResource(R.string.update_installed_text, version.versionName),
            R.string.update_action_ok to dismiss, null, dismiss,
        )
        is UpdateState.Failed -> UpdateDialog(
            stringResource(R.string.update_failed_title), stringResource(failureText(version.reason)),
            if (version.release != null) R.string.update_action_retry to { onEvent(RetryDownload) } else R.string.update_action_ok to dismiss,
            if (version.release != null) R.string.update_action_cancel to dismiss else null, dismiss,
        )
        UpdateState.UpToDate -> UpdateDialog(
            stringResource(R.string.update_up_to_date), null, R.string.update_action_ok to dismiss, null, dismiss,
        )
        UpdateState.Checking, UpdateState.Idle -> UpdateDialog(
            stringResource(R.string.update_checking), null, R.string.update_action_ok to dismiss, null, dismiss,
        )
    }
}

private fun failureText(reason: FailureReason): Int = when (reason) {
    FailureReason.CHECK_NETWORK, FailureReason.DOWNLOAD_NETWORK, FailureReason.DOWNLOAD_HTTP -> R.string.update_failed_network
    FailureReason.CHECK_UNAVAILABLE, FailureReason.BAD_METADATA -> R.string.update_failed_unavailable
    FailureReason.STORAGE -> R.string.update_failed_storage
    FailureReason.HASH_MISMATCH, FailureReason.APK_INVALID, FailureReason.PACKAGE_MISMATCH,
    FailureReason.VERSION_REJECTED, FailureReason.SIGNATURE_MISMATCH -> R.string.update_failed_verification
}

@Composable
private fun UpdateDialog(
    title: String,
    text: String?,
    confirm: Pair<Int, () -> Unit>,
    dismissButton: Pair<Int, () -> Unit>?,
    onDismiss: () -> Unit,
    extra: (@Composable () -> Unit)? = null,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = if (text == null && extra == null) null else {
            {
                Column {
                    if (text != null) Text(text)
                    extra?.invoke()
                }
            }
        },
        confirmButton = { TextButton(onClick = confirm.second) { Text(stringResource(confirm.first)) } },
        dismissButton = if (dismissButton == null) null else {
            { TextButton(onClick = dismissButton.second) { Text(stringResource(dismissButton.first)) } }
        },
    )
}
