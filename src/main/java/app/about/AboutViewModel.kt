/*
 * Gathers app version, SDK levels, device and OS details once, when the view model is constructed,
 * and exposes them as one read-only state snapshot. The init block reads everything from the
 * context and Build constants, substitutes fixed fallback values when package lookup fails, and
 * publishes a single AboutUiState.
 */
package app.about

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build

import androidx.lifecycle.ViewModel

import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AboutViewModel(
    context: Context
) : ViewModel() {

    /**
     * Only this class writes the mutable flow; the UI collects the read-only view below.
     */
    private val _uiState = MutableStateFlow(AboutUiState())
    val uiState: StateFlow<AboutUiState> = _uiState.asStateFlow()

    init {
        val appInfo = context.applicationInfo
        val minSdk = appInfo.minSdkVersion
        // Any Throwable from the lookup, not only a missing package, yields null so the fallbacks
        // below apply.
        val packageInfo: PackageInfo? = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (_: Throwable) {
            null
        }

        val versionName = packageInfo?.versionName ?: "1.0.20"
        val versionCode = packageInfo?.let {
            // longVersionCode exists only from API 28; older releases have just the deprecated int
            // field. The Long-to-Int conversion keeps the low 32 bits.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.longVersionCode.toInt()
            } else {
                @Suppress("DEPRECATION")
                it.versionCode
            }
        } ?: 10020

        val targetSdk = appInfo.targetSdkVersion

        // Blank parts are dropped before joining, so no stray space appears; e.g. "samsung" and
        // "SM-G991B" give "Samsung SM-G991B", and two blank parts give an empty string.
        val deviceName = listOf(Build.MANUFACTURER, Build.MODEL)
            .filter { it.isNotBlank() }
            .joinToString(" ")
            .replaceFirstChar { char -> char.uppercase(Locale.ROOT) }

        // Produces text such as "14 (API 34)".
        val androidVersion = "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

        val libraries = listOf(
            LibraryInfo("Jetpack Compose", "https://developer.android.com/jetpack/compose"),
            LibraryInfo("Material 3", "https://m3.material.io"),
            LibraryInfo("AndroidX Media3 ExoPlayer", "https://developer.android.com/media/media3"),
            LibraryInfo("Retrofit", "https://square.github.io/retrofit"),
            LibraryInfo("OkHttp", "https://square.github.io/okhttp"),
            LibraryInfo("Gson", "https://github.com/google/gson"),
            LibraryInfo("Coil", "https://coil-kt.github.io/coil"),
            LibraryInfo("Room", "https://developer.android.com/training/data-storage/room"),
            LibraryInfo("Hilt", "https://dagger.dev/hilt"),
            LibraryInfo("Navigation Compose", "https://developer.android.com/jetpack/compose/navigation"),
            LibraryInfo("DataStore", "https://developer.android.com/topic/libraries/architecture/datastore"),
            LibraryInfo("WorkManager", "https://developer.android.com/topic/libraries/architecture/workmanager"),
            LibraryInfo("Accompanist", "https://google.github.io/accompanist"),
            LibraryInfo("Kotlin Coroutines", "https://github.com/Kotlin/kotlinx.coroutines"),
            LibraryInfo("Kotlinx Serialization", "https://github.com/Kotlin/kotlinx.serialization")
        )

        // Replaces the whole state at once; expandedLicenses is not passed, so it stays false.
        _uiState.value = AboutUiState(
            versionName = versionName,
            versionCode = versionCode,
            targetSdk = targetSdk,
            minSdk = minSdk,
            deviceName = deviceName,
            androidVersion = androidVersion,
            libraries = libraries
        )
    }
}
