/*
 * Groups standalone helpers that share no state: a Compose dialog that switches between release
 * notes and update status, an ISO-8601 duration parser, a permission check that also consults the
 * matching app op, merging of cached and revalidated HTTP headers, and small checks on
 * authenticator bitmasks, insets type bits, rounded-rectangle corners and collection copies.
 * Within the document, only two call paths link functions: the duration parser sends each numeric
 * component through the clamping Long parser, and the header merge uses the end-to-end test to
 * drop hop-by-hop fields. Every other function works on its arguments alone.
 */
package app.ui.person

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Process
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.Media
import components.ErrorState
import components.LoadingState
import components.OverlayIconButton
import java.util.Collections
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import okhttp3.Headers
import actordetail.PersonViewModel
import person.personDetailContent
import theme.CardShape
import theme.LocalDimens
import update.ReleaseNotesContent
import update.UpdateAvailable
import update.UpdateEvent
import app.version.UpdateState
import update.UpdateStatusContent
import util.formatDate

/**
 * Shows exactly one dialog. Release notes take priority over the update status, and each mode
 * reports its own dismiss event so the caller can tell them apart.
 */
@Composable
fun UpdateDialog(
    state: UpdateState,
    showReleaseNotes: Boolean,
    onEvent: (UpdateEvent) -> Unit,
) {
    if (showReleaseNotes) {
        // The date is empty unless the state is UpdateAvailable and carries a non-null release.
        val releaseDate = (state as? UpdateAvailable)?.release?.let { formatDate(it.publishedAt) } ?: ""
        Dialog(onDismissRequest = { onEvent(UpdateEvent.DismissReleaseNotes) }) {
            ReleaseNotesContent(releaseDate = releaseDate, onEvent = onEvent)
        }
        // Returning here stops the status dialog from being composed on top of the release notes.
        return
    }
    Dialog(onDismissRequest = { onEvent(UpdateEvent.Dismiss) }) {
        UpdateStatusContent(state = state, onEvent = onEvent)
    }
}

/** Parses an ISO-8601 duration such as "PT1H30M" or "-P2DT0.5S". */
fun parseIsoDuration(value: String): Duration {
    val length = value.length
    if (length == 0) throw IllegalArgumentException("The string is empty")
    var index = 0
    var result = Duration.ZERO
    val firstChar = value[0]
    // A leading sign is skipped. Only '-' negates the total, which is applied once at the end.
    if (firstChar == '+' || firstChar == '-') index++
    val isNegative = index > 0 && value.startsWith('-')
    if (length <= index) throw IllegalArgumentException("No components")
    if (value[index] != 'P') throw IllegalArgumentException()
    index++
    if (index == length) throw IllegalArgumentException()
    var prevUnit: DurationUnit? = null
    var isTimeComponent = false
    while (index < length) {
        if (value[index] == 'T') {
            // A second 'T', or a 'T' that ends the string, throws. After 'T', only H, M and S are
            // accepted as units.
            if (isTimeComponent || ++index == length) throw IllegalArgumentException()
            isTimeComponent = true
            continue
        }
        var end = index
        while (end < value.length) {
            val c = value[end]
            // Signs and dots are taken into the number, so "PT+2H" and "PT1.5S" scan as "+2" and
            // "1.5". The first character that is not a digit, sign or dot must be the unit.
            if ((c < '0' || c > '9') && c !in "+-.") break
            end++
        }
        val component = value.substring(index, end)
        if (component.isEmpty()) throw IllegalArgumentException()
        val unitIndex = index + component.length
        // This catches digits that run to the end of the string, as in "PT5".
        if (unitIndex < 0 || unitIndex >= value.length) {
            throw IllegalArgumentException("Missing unit for value $component")
        }
        val unitChar = value[unitIndex]
        index = unitIndex + 1
        val unit = if (!isTimeComponent) {
            if (unitChar != 'D') {
                throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
            }
            DurationUnit.DAYS
        } else {
            when (unitChar) {
                'H' -> DurationUnit.HOURS
                'M' -> DurationUnit.MINUTES
                'S' -> DurationUnit.SECONDS
                else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
            }
        }
        // Components must go from larger to smaller units
        if (prevUnit != null && prevUnit <= unit) {
            throw IllegalArgumentException("Unexpected order of duration components")
        }
        val dotIndex = component.indexOf('.')
        if (unit == DurationUnit.SECONDS && dotIndex > 0) {
            val wholePart = component.substring(0, dotIndex)
            result += parseClampedLong(wholePart).toDuration(unit)
            result += component.substring(dotIndex).toDouble().toDuration(unit)
        } else {
            result += parseClampedLong(component).toDuration(unit)
        }
        prevUnit = unit
    }
    // Example: "-PT1H30M" adds 1 h and 30 min, then negates the sum to -1h 30m.
    return if (isNegative) -result else result
}

/**
 * At full opacity the receiver is returned unchanged, so no graphics layer is added. Any other
 * value adds a clipping layer.
 */
fun Modifier.alpha(alpha: Float): Modifier =
    if (alpha != 1.0f) graphicsLayer(alpha = alpha, clip = true) else this

/**
 * Unlike the Kotlin standard function, this returns nothing and throws a NullPointerException with
 * the given message.
 */
fun requireNonNull(value: Any?, message: String) {
    if (value == null) throw NullPointerException(message)
}

/**
 * Checks a permission for this process together with its app op.
 * Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
 */
fun checkSelfPermission(context: Context, permission: String): Int {
    val pid = Process.myPid()
    val uid = Process.myUid()
    var packageName: String? = context.packageName
    // A denied runtime permission ends the check before any app op is looked up.
    if (context.checkPermission(permission, pid, uid) == -1) return -1
    // A permission with no matching app op counts as granted once the runtime check passes.
    val op = AppOpsManager.permissionToOp(permission)
    if (op != null) {
        // If the context reports no package name, the first package registered for this uid is
        // used instead. If there is none, the result is -1.
        if (packageName == null) {
            val packages = context.packageManager.getPackagesForUid(uid)
            if (packages == null || packages.isEmpty()) return -1
            packageName = packages[0]
        }
        val currentUid = Process.myUid()
        val currentPackageName = context.packageName
        // uid and currentUid both come from Process.myUid(), so this branch depends only on
        // whether the package name was replaced above.
        val mode = if (currentUid == uid && currentPackageName == packageName) {
            if (Build.VERSION.SDK_INT >= 29) {
                val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                val callingUid = Binder.getCallingUid()
                // A missing AppOpsManager gives mode 1, which counts as denied. The op must pass
                // for the calling uid and then again for this process's op package name.
                var result = appOpsManager?.checkOpNoThrow(op, callingUid, packageName) ?: 1
                if (result == 0) {
                    val opPackageName = context.opPackageName
                    result = appOpsManager?.checkOpNoThrow(op, uid, opPackageName) ?: 1
                }
                result
            } else {
                context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(op, packageName)
            }
        } else {
            context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(op, packageName)
        }
        // Any mode other than 0 is reported as an app-op denial (-2), separately from the -1
        // permission denial.
        if (mode != 0) return -2
    }
    return 0
}

/** Merges the headers of a cached response with those of a conditional network response. */
fun combineHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
    val result = Headers.Builder()
    // For a cached header, a 1xx Warning is always dropped. Content-Length, Content-Encoding,
    // Content-Type and hop-by-hop fields always come from the cache. Other fields are kept only
    // when the network response lacks them. Example: cached "ETag: a" with network "ETag: b" keeps
    // only b.
    for (index in 0 until cachedHeaders.size) {
        val fieldName = cachedHeaders.name(index)
        val value = cachedHeaders.value(index)
        // Drop 1xx warnings, they only apply to the stale cached response
        if ("Warning".equals(fieldName, ignoreCase = true) && value.startsWith("1")) continue
        if ("Content-Length".equals(fieldName, ignoreCase = true) ||
            "Content-Encoding".equals(fieldName, ignoreCase = true) ||
            "Content-Type".equals(fieldName, ignoreCase = true) ||
            !isEndToEnd(fieldName) ||
            networkHeaders[fieldName] == null
        ) {
            result.addUnsafeNonAscii(fieldName, value)
        }
    }
    // Network headers add every end-to-end field except the three content headers, so their values
    // replace the cached ones dropped above.
    for (index in 0 until networkHeaders.size) {
        val fieldName = networkHeaders.name(index)
        if (!"Content-Length".equals(fieldName, ignoreCase = true) &&
            !"Content-Encoding".equals(fieldName, ignoreCase = true) &&
            !"Content-Type".equals(fieldName, ignoreCase = true) &&
            isEndToEnd(fieldName)
        ) {
            result.addUnsafeNonAscii(fieldName, networkHeaders.value(index))
        }
    }
    return result.build()
}

/** Index of a single window insets type bit. */
fun insetsTypeIndex(type: Int): Int = when (type) {
    // Maps the single bit 2^n to n for n from 0 to 8. For example, 16 maps to 4, while combined
    // bits such as 3 throw.
    1 -> 0
    2 -> 1
    4 -> 2
    8 -> 3
    16 -> 4
    32 -> 5
    64 -> 6
    128 -> 7
    256 -> 8
    else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
}

// 0x8000 is the device credential authenticator bit
fun isDeviceCredentialAllowed(authenticators: Int): Boolean = (authenticators and 0x8000) != 0

/**
 * Returns false for the hop-by-hop names listed, compared without case. Any other name, including
 * an unknown one, counts as end-to-end.
 */
fun isEndToEnd(fieldName: String): Boolean =
    !"Connection".equals(fieldName, ignoreCase = true) &&
        !"Keep-Alive".equals(fieldName, ignoreCase = true) &&
        !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) &&
        !"Proxy-Authorization".equals(fieldName, ignoreCase = true) &&
        !"TE".equals(fieldName, ignoreCase = true) &&
        !"Trailers".equals(fieldName, ignoreCase = true) &&
        !"Transfer-Encoding".equals(fieldName, ignoreCase = true) &&
        !"Upgrade".equals(fieldName, ignoreCase = true)

/** True when all four corners share one circular radius. */
fun isSimple(roundRect: RoundRect): Boolean {
    val topLeft = roundRect.topLeftCornerRadius
    val topRight = roundRect.topRightCornerRadius
    val bottomRight = roundRect.bottomRightCornerRadius
    val bottomLeft = roundRect.bottomLeftCornerRadius
    // Every radius component is compared for exact float equality with topLeft.x, so elliptical
    // corners or any single differing corner give false.
    return topLeft.x == topLeft.y &&
        topLeft.x == topRight.x && topLeft.x == topRight.y &&
        topLeft.x == bottomRight.x && topLeft.x == bottomRight.y &&
        topLeft.x == bottomLeft.x && topLeft.x == bottomLeft.y
}

/** Authenticator combinations accepted on the running API level. */
fun isSupportedCombination(authenticators: Int): Boolean = when (authenticators) {
    // Only the listed values and 0 are accepted. 32768 needs API 30 or newer, and 32783 is
    // rejected on API 28 and 29 only.
    15, 255, 33023 -> true
    32768 -> Build.VERSION.SDK_INT >= 30
    32783 -> Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29
    else -> authenticators == 0
}

/** Parses a whole number, clamping all-digit values too long for a Long to its bounds. */
fun parseClampedLong(value: String): Long {
    val length = value.length
    val startIndex = if (length > 0 && value[0] in "+-") 1 else 0
    // Seventeen or more digits after an optional sign are clamped by sign without parsing. For
    // example, "-" followed by twenty digits gives Long.MIN_VALUE.
    if (length - startIndex > 16) {
        var allDigits = true
        for (i in startIndex..value.lastIndex) {
            val c = value[i]
            if (c < '0' || c > '9') {
                allDigits = false
                break
            }
        }
        if (allDigits) {
            return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
        }
    }
    // Shorter or non-digit input goes to toLong, which throws NumberFormatException on bad text. A
    // leading '+' is stripped first.
    return if (value.startsWith("+")) value.drop(1).toLong() else value.toLong()
}

/**
 * With two or more elements, the list is copied before being wrapped, so later changes to the
 * argument do not show through.
 */
fun <T> toUnmodifiableList(list: ArrayList<T>): List<T> = when (list.size) {
    0 -> emptyList()
    1 -> Collections.singletonList(list.first())
    else -> Collections.unmodifiableList(ArrayList(list))
}

/**
 * The LinkedHashMap copy keeps the input's iteration order and separates the result from later
 * changes to the argument.
 */
fun <K, V> toUnmodifiableMap(map: Map<K, V>): Map<K, V> = when (map.size) {
    0 -> emptyMap()
    1 -> {
        val entry = map.entries.first()
        Collections.singletonMap(entry.key, entry.value)
    }
    else -> Collections.unmodifiableMap(LinkedHashMap(map))
}

/**
 * Returns null for empty, non-numeric, negative or out-of-range text instead of throwing.
 */
fun parseUInt(value: String): UInt? = value.toUIntOrNull()

fun parseULong(value: String): ULong? = value.toULongOrNull()
