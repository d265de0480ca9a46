package com.fentenex.cinema.data.update

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.StatFs
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The update state machine. Holds the single [UpdateState] source of truth and
 * drives check → download → verify → hand-off, with a 6 h check debounce, a
 * single-flight download and a free-space preflight.
 *
 * Network, streaming and verification stay behind [UpdateApi], [ApkDownloader]
 * and [ApkVerifier]; this class only sequences them.
 */
class UpdateCoordinator(
    private val context: Context,
    private val updateApi: UpdateApi,
    private val downloader: ApkDownloader,
    private val verifier: ApkVerifier,
    private val notifications: UpdateNotificationManager,
) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // Supervisor scope: a coroutine that throws outside its own error handling
    // cannot fail the scope and wedge the state machine.
    private val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            Log.w("ScenaUpdate", "update coroutine failed: ${throwable.javaClass.name}: ${throwable.message}")
            // Never strand an in-flight check or download: surface a terminal
            // Failed state instead of an endless spinner.
            when (val current = _state.value) {
                is UpdateState.Downloading ->
                    _state.value = UpdateState.Failed(current.release, FailureReason.DOWNLOAD_NETWORK)
                is UpdateState.Checking ->
                    _state.value = UpdateState.Failed(null, FailureReason.CHECK_NETWORK)
                else -> Unit
            }
        })

    private val _state = MutableStateFlow<UpdateState>(UpdateState.Idle)
    val state: StateFlow<UpdateState> = _state.asStateFlow()

    /** One-shot signal requesting the update prompt. */
    private val _manualPromptRequested = MutableStateFlow(false)
    val manualPromptRequested = _manualPromptRequested.asStateFlow()

    private var checkJob: Job? = null
    private var downloadJob: Job? = null

    // ---- startup & check -------------------------------------------------

    /**
     * Runs a check. [UpdateTrigger.RESUME] is debounced to once every 6 h;
     * [UpdateTrigger.MANUAL] shows the checking state right away and raises the
     * manual prompt signal once a result is known.
     */
    fun check(trigger: UpdateTrigger) {
        val current = _state.value
        // A shown installed notice stays until it is acknowledged (consumeInstalledNotice).
        if (current is UpdateState.Downloading || current is UpdateState.ReadyToInstall ||
            current is UpdateState.Installing || current is UpdateState.Checking || current is UpdateState.InstalledNotice
        ) return

        if (trigger == UpdateTrigger.RESUME) {
            val elapsed = System.currentTimeMillis() - lastCheckAtMs
            // 6 h debounce
            if (elapsed < 21_600_000L) return
        }

        if (trigger == UpdateTrigger.MANUAL) {
            _state.value = UpdateState.Checking
        }

        checkJob?.cancel()
        checkJob = scope.launch {
            _state.value = UpdateState.Checking
            val response = try {
                updateApi.metadata()
            } catch (e: Exception) {
                _state.value = UpdateState.Failed(null, FailureReason.CHECK_NETWORK)
                return@launch
            }
            if (!response.isSuccessful) {
                _state.value = UpdateState.Failed(null, FailureReason.CHECK_UNAVAILABLE)
                return@launch
            }
            val dto = response.body()
            if (dto == null) {
                _state.value = UpdateState.Failed(null, FailureReason.CHECK_UNAVAILABLE)
                return@launch
            }
            when (val parsed = UpdateMetadataValidator.validate(dto, UpdateConfig.INSTANCE.origin)) {
                is MetadataValidation.Invalid -> {
                    _state.value = UpdateState.Failed(null, FailureReason.BAD_METADATA)
                }
                is MetadataValidation.Valid -> {
                    prefs.edit().putLong(KEY_LAST_CHECK_AT, System.currentTimeMillis()).apply()
                    val incoming = parsed.release
                    val installed = installedVersionCode().toInt()
                    if (UpdateVersions.isNewer(
                            release = incoming,
                            installedCode = installed,
                            installedName = installedVersionName(),
                        )
                    ) {
                        _state.value = UpdateState.Available(incoming)
                        if (trigger == UpdateTrigger.MANUAL) {
                            _manualPromptRequested.value = true
                        }
                    } else {
                        _state.value = UpdateState.UpToDate
                        if (trigger == UpdateTrigger.MANUAL) {
                            _manualPromptRequested.value = true
                        }
                    }
                }
            }
        }
    }

    // ---- download & verify -----------------------------------------------

    /** Single-flight: any running download is cancelled before a new one starts. */
    fun startDownload() {
        val current = _state.value
        if (current !is UpdateState.Available) return
        val release = current.release

        downloadJob?.cancel()
        downloadJob = scope.launch {
            _state.value = UpdateState.Downloading(release, 0L, release.sizeBytes)
            notifications.showProgress(release, 0L, release.sizeBytes, 0L)

            val file = updateFile(release)
            var lastTickAt = 0L
            var lastDownloaded = 0L
            val outcome = try {
                downloader.download(
                    release = release,
                    target = file,
                    availableBytes = { availableBytes() },
                    onProgress = { downloaded, total ->
                        val now = System.currentTimeMillis()
                        val dt = now - lastTickAt
                        // Throttle updates, but always report completion.
                        if ((total > 0L && downloaded >= total) || now - lastTickAt >= PROGRESS_INTERVAL_MS) {
                            val bps = if (dt > 0) (downloaded - lastDownloaded) * 1000L / dt else 0L
                            lastTickAt = now
                            lastDownloaded = downloaded
                            _state.value = UpdateState.Downloading(release, downloaded, total)
                            notifications.showProgress(release, downloaded, total, bps)
                        }
                    },
                )
            } catch (cancelled: CancellationException) {
                // Cancellation is not a user-facing failure: drop back to
                // Available and let the cancellation propagate.
                notifications.cancelProgress()
                _state.value = UpdateState.Available(release)
                throw cancelled
            }

            when (outcome) {
                is DownloadOutcome.Completed -> {
                    // A complete download is only installable once verified.
                    _state.value = UpdateState.Downloading(release, release.sizeBytes, release.sizeBytes)
                    when (val verified = verifier.verify(outcome.file, release, release.sha256)) {
                        VerificationOutcome.Verified -> {
                            _state.value = UpdateState.ReadyToInstall(release)
                            notifications.showReady(release)
                        }
                        is VerificationOutcome.Rejected -> {
                            outcome.file.delete()
                            notifications.cancelProgress()
                            _state.value = UpdateState.Failed(release, verified.reason)
                        }
                    }
                }
                is DownloadOutcome.Failed -> {
                    notifications.cancelProgress()
                    _state.value = UpdateState.Failed(release, outcome.reason)
                }
                DownloadOutcome.Cancelled -> {
                    notifications.cancelProgress()
                    _state.value = UpdateState.Available(release)
                }
            }
        }
    }

    /** Free space on the volume that holds [Context.getFilesDir], 0 if unknown. */
    private fun availableBytes(): Long =
        runCatching { StatFs(context.filesDir.path).availableBytes }.getOrDefault(0L)

    fun cancelDownload() {
        downloadJob?.cancel()
        downloadJob = null
        notifications.cancelProgress()
    }

    /** Retry after a failed download of a known release. */
    fun retryDownload() {
        val current = _state.value
        if (current !is UpdateState.Failed) return
        val release = current.release ?: return
        _state.value = UpdateState.Available(release)
        startDownload()
    }

    // ---- install hand-off --------------------------------------------------

    fun requestInstall() {
        val current = _state.value
        if (current is UpdateState.ReadyToInstall) installReady(current)
    }

    fun onAppResumed() {
        val current = _state.value
        if (current is UpdateState.Installing) {
            // Back from the unknown-sources settings: continue once permission is granted.
            if (needsInstallPermission()) return
            _state.value = UpdateState.ReadyToInstall(current.release)
            handOffToInstaller(current.release)
            // The pending mark just written waits for the install to land.
            return
        } else {
            // Foreground resume runs a debounced background check.
            check(UpdateTrigger.RESUME)
        }
        // Did a prior install land?
        showInstalledNoticeIfNeeded()
    }

    /** Asks for the install permission first when needed, otherwise hands off. */
    private fun installReady(readyState: UpdateState.ReadyToInstall) {
        val release = readyState.release
        if (needsInstallPermission()) {
            _state.value = UpdateState.Installing(release)
            launchUnknownSourcesSettings()
            return
        }
        handOffToInstaller(release)
    }

    fun needsInstallPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        return runCatching { !context.packageManager.canRequestPackageInstalls() }.getOrDefault(false)
    }

    private fun handOffToInstaller(release: UpdateRelease) {
        val file = updateFile(release)
        if (!file.exists() || file.length() != release.sizeBytes) {
            _state.value = UpdateState.Failed(release, FailureReason.APK_INVALID)
            return
        }
        // Persist what was handed off so the next foreground can notice it landed.
        prefs.edit()
            .putInt(KEY_PENDING_INSTALLED_CODE, release.versionCode)
            .putString(KEY_PENDING_INSTALLED_NAME, release.versionName)
            .apply()

        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file,
        )
        // NEW_TASK because the context may not be an Activity; the installer
        // reads the APK through the granted URI permission.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val launched = runCatching {
            context.startActivity(intent)
            true
        }.getOrDefault(false)
        if (!launched) {
            // No installer could be started: drop the pending marks and fail.
            prefs.edit()
                .remove(KEY_PENDING_INSTALLED_CODE)
                .remove(KEY_PENDING_INSTALLED_NAME)
                .apply()
            _state.value = UpdateState.Failed(release, FailureReason.APK_INVALID)
        }
        // On success the state stays ReadyToInstall and the pending marks stay;
        // the next foreground (onAppResumed) reconciles them with the installed code.
    }

    private fun launchUnknownSourcesSettings() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val intent = Intent(MANAGE_UNKNOWN_APP_SOURCES_ACTION, Uri.parse("package:${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }

    // ---- foreground reconciliation -------------------------------------------

    /** Installed versionCode, read fresh each time; 0 if unavailable. */
    fun installedVersionCode(): Long {
        return runCatching {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            verifier.versionCodeOf(info)
        }.getOrDefault(0L)
    }

    fun installedVersionName(): String {
        return runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        }.getOrDefault("")
    }

    /**
     * On foreground, notice that a previously handed-off installation landed and
     * show the installed notice; otherwise clear the pending mark.
     */
    fun showInstalledNoticeIfNeeded() {
        val pendingCode = prefs.getInt(KEY_PENDING_INSTALLED_CODE, 0)
        if (pendingCode <= 0) return
        val installedCode = installedVersionCode()
        if (installedCode >= pendingCode) {
            val installedName = prefs.getString(KEY_PENDING_INSTALLED_NAME, "").orEmpty()
            _state.value = UpdateState.InstalledNotice(installedName)
            // Also drop the ready-state notification.
            notifications.cancelAll()
        } else {
            // The install didn't land; drop the stale pending mark.
            prefs.edit()
                .remove(KEY_PENDING_INSTALLED_CODE)
                .remove(KEY_PENDING_INSTALLED_NAME)
                .apply()
        }
    }

    fun consumeInstalledNotice() {
        // Acknowledge: remove the pending code so the notice is not shown again.
        prefs.edit()
            .remove(KEY_PENDING_INSTALLED_CODE)
            .remove(KEY_PENDING_INSTALLED_NAME)
            .apply()
        // Also drop the transient InstalledNotice back to Idle if it's on screen.
        if (_state.value is UpdateState.InstalledNotice) {
            _state.value = UpdateState.Idle
        }
    }

    // ---- prompt / dismiss ------------------------------------------------------

    val promptedVersionCode: Int
        get() = prefs.getInt(KEY_PROMPTED_CODE, 0)

    fun markPromptShown(versionCode: Int) {
        prefs.edit().putInt(KEY_PROMPTED_CODE, versionCode).apply()
    }

    val dismissedVersionCode: Int
        get() = prefs.getInt(KEY_DISMISSED_CODE, 0)

    /** Remember the dismissed version. */
    fun dismiss(versionCode: Int) {
        prefs.edit().putInt(KEY_DISMISSED_CODE, versionCode).apply()
    }

    val lastCheckAtMs: Long
        get() = prefs.getLong(KEY_LAST_CHECK_AT, 0L)

    fun isMetered(): Boolean = runCatching {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .isActiveNetworkMetered
    }.getOrDefault(false)

    fun clearFailed() {
        val current = _state.value
        if (current !is UpdateState.Failed) return
        _state.value =
            current.release?.let { UpdateState.Available(it) } ?: UpdateState.Idle
    }

    fun requestPrompt() {
        _manualPromptRequested.value = true
    }

    fun consumeManualPrompt() {
        _manualPromptRequested.value = false
    }

    // ---- helpers -------------------------------------------------------------

    fun updateFile(release: UpdateRelease): File =
        File(File(context.filesDir, UPDATE_DIRECTORY), "scena-${release.versionCode}.apk")

    companion object {
        const val PREFS_NAME = "scena_update"
        const val KEY_LAST_CHECK_AT = "last_check_at"
        const val KEY_PROMPTED_CODE = "prompted_version_code"
        const val KEY_DISMISSED_CODE = "dismissed_version_code"
        const val KEY_PENDING_INSTALLED_CODE = "pending_installed_version_code"
        const val KEY_PENDING_INSTALLED_NAME = "pending_installed_version_name"
        const val UPDATE_DIRECTORY = "updates"
        const val MANAGE_UNKNOWN_APP_SOURCES_ACTION = "android.settings.MANAGE_UNKNOWN_APP_SOURCES"
        const val PROGRESS_INTERVAL_MS = 1000L
    }
}
