/*
 * Turns raw media metadata (millisecond durations, byte counts, ISO date strings, ratings, counts,
 * language codes, epoch timestamps) into display strings. Date helpers first parse with the
 * US-locale ISO format, then reformat with one of the default-locale human formats. Number helpers
 * share the DecimalFormat fields declared at the top. Null or non-positive input mostly returns a
 * fixed fallback such as "0:00", "0m", "0 B", "0" or an empty string.
 */
package app.data

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Pre-built [SimpleDateFormat]/[DecimalFormat] singletons and helpers
 * for consistent media metadata display.
 *
 * All formatters here are **reusable singletons** – calling
 * [formatMediumDate] or [formatLongDate] multiple times reuses the same
 * format instance, which is thread‑**unsafe** for Java [SimpleDateFormat].
 */
object MediaFormats {

    // ── ISO date ─────────────────────────────────────────────────────────────
    val isoDateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd", Locale.US)

    // ── Human date formats ─────────────────────────────────────────────────
    /** e.g. "December 15, 2023" */
    val longDateFormat: SimpleDateFormat =
        SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())

    /** e.g. "Dec 15, 2023" */
    val mediumDateFormat: SimpleDateFormat =
        SimpleDateFormat("MMM d, yyyy", Locale.getDefault())

    /** e.g. "Dec 15" */
    val shortDateFormat: SimpleDateFormat =
        SimpleDateFormat("MMM d", Locale.getDefault())

    /** e.g. "December 2023" */
    val monthYearFormat: SimpleDateFormat =
        SimpleDateFormat("MMMM yyyy", Locale.getDefault())

    // ── Number formats ───────────────────────────────────────────────────────
    val oneDecimalFormat: DecimalFormat = DecimalFormat("0.0")
    /**
     * The "#" drops a trailing zero, so 1.0 becomes "1" and 1.5 stays "1.5"; DecimalFormat rounds
     * HALF_EVEN by default.
     */
    val oneOptionalDecimalFormat: DecimalFormat = DecimalFormat("0.#")
    val twoDecimalFormat: DecimalFormat = DecimalFormat("0.00")

    // ── Runtime formatting ───────────────────────────────────────────────────

    /**
     * Format [durationMs] as `h:mm:ss` or `m:ss`.
     * e.g. 3600000 → "1:00:00", 90000 → "1:30"
     */
    fun formatRuntime(durationMs: Long): String {
        // Zero or negative durations stop here, so none of the parts below can be negative.
        if (durationMs <= 0) return "0:00"
        // Integer division drops sub-second remainders: 90999 ms gives 90 s, which prints as
        // "1:30".
        val totalSeconds = durationMs / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        // Hours are not wrapped at 24, so 90000000 ms prints as "25:00:00".
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%d:%02d", minutes, seconds)
        }
    }

    /**
     * Format [durationMs] as `Xh Ym`, `Xh`, `Ym`, or `Xs`.
     * e.g. 3600000 → "1h", 5400000 → "1h 30m", 45000 → "45s"
     */
    fun formatHoursMinutes(durationMs: Long): String {
        if (durationMs <= 0) return "0m"
        // toMinutes truncates, so 5459000 ms gives 90 minutes, which prints as "1h 30m".
        val totalMinutes = TimeUnit.MILLISECONDS.toMinutes(durationMs)
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        // The seconds branch is reached only below one minute: 45000 ms gives 0 minutes and prints
        // as "45s".
        return when {
            hours > 0 && minutes > 0 -> "${hours}h ${minutes}m"
            hours > 0 -> "${hours}h"
            minutes > 0 -> "${minutes}m"
            else -> "${TimeUnit.MILLISECONDS.toSeconds(durationMs)}s"
        }
    }

    // ── Episode / season formatting ────────────────────────────────────────

    /** e.g. "S01E05" */
    fun formatEpisode(seasonNumber: Int, episodeNumber: Int): String {
        return String.format(Locale.US, "S%02dE%02d", seasonNumber, episodeNumber)
    }

    // ── Bytes / file size formatting ───────────────────────────────────────

    /**
     * Format a byte count with binary units.
     * e.g. 1024 → "1 KB", 1.5 GB → "1.50 GB", 500 → "500 B"
     */
    fun formatFileSize(bytes: Long): String {
        // Zero and negative counts print as "0 B".
        if (bytes <= 0) return "0 B"
        val kb = 1024.0
        val mb = kb * 1024
        val gb = mb * 1024
        val tb = gb * 1024
        val value = bytes.toDouble()
        // Units are tested from largest to smallest, so each value uses the biggest unit it fills:
        // 1610612736 bytes prints as "1.50 GB" and 1536 bytes as "1.5 KB".
        return when {
            value >= tb -> "${twoDecimalFormat.format(value / tb)} TB"
            value >= gb -> "${twoDecimalFormat.format(value / gb)} GB"
            value >= mb -> "${oneOptionalDecimalFormat.format(value / mb)} MB"
            value >= kb -> "${oneOptionalDecimalFormat.format(value / kb)} KB"
            else -> "$bytes B"
        }
    }

    /**
     * Format a bytes-per-second transfer rate.
     * e.g. 1048576 → "1 MB/s"
     */
    fun formatBitrate(bytesPerSecond: Long): String {
        // Reuses the file-size units, so 1048576 prints as "1 MB/s".
        return formatFileSize(bytesPerSecond) + "/s"
    }

    /**
     * The ETA is in whole seconds from integer division: 5000 bytes at 40 bytes per second gives
     * 125 s, which prints as "2m 5s".
     */
    fun formatEta(remainingBytes: Long, speedBytesPerSecond: Long): String {
        // A zero speed returns early, so the division below never divides by zero.
        if (speedBytesPerSecond <= 0 || remainingBytes <= 0) return ""
        val s = remainingBytes / speedBytesPerSecond
        return when {
            s < 60 -> "${s}s"
            s < 3600 -> "${s / 60}m ${s % 60}s"
            else -> "${s / 3600}h ${(s % 3600) / 60}m"
        }
    }

    fun formatCurrency(amount: Long?): String {
        if (amount == null || amount <= 0) return ""
        // This uses US dollar formatting with no fraction digits, so 1500000 prints as
        // "$1,500,000".
        val format = NumberFormat.getCurrencyInstance(Locale.US)
        format.maximumFractionDigits = 0
        return format.format(amount)
    }

    fun formatCount(number: Int?): String {
        return when {
            number == null || number <= 0 -> "0"
            // 1500000 prints as "1.5M" and 2000 as "2K".
            number >= 1_000_000 -> "${oneOptionalDecimalFormat.format(number / 1_000_000.0)}M"
            number >= 1_000 -> "${oneOptionalDecimalFormat.format(number / 1_000.0)}K"
            else -> number.toString()
        }
    }

    fun formatRating(rating: Double?): String {
        // A zero or negative rating counts as missing; 7.0 prints as "7.0".
        return if (rating == null || rating <= 0) "" else oneDecimalFormat.format(rating)
    }

    fun formatMinutes(minutes: Int?): String {
        // 135 minutes prints as "2h 15m" and 120 minutes as "2h".
        if (minutes == null || minutes <= 0) return ""
        val hours = minutes / 60
        val mins = minutes % 60
        return when {
            hours > 0 && mins > 0 -> "${hours}h ${mins}m"
            hours > 0 -> "${hours}h"
            else -> "${mins}m"
        }
    }

    fun formatLanguageName(code: String?): String {
        if (code.isNullOrBlank()) return ""
        val locale = Locale.forLanguageTag(code)
        val name = locale.getDisplayLanguage(Locale.getDefault())
        // When no display name exists, the code itself is returned in upper case; otherwise the
        // name's first letter is title-cased.
        return if (name.isBlank() || name == code) code.uppercase(Locale.US) else name.replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }

    /**
     * Takes the first four characters only when the string has at least four, so "2023-12-15"
     * gives "2023".
     */
    fun extractYear(date: String?): String = date?.takeIf { it.length >= 4 }?.substring(0, 4) ?: ""

    fun parseDate(dateString: String?): Date? {
        if (dateString.isNullOrBlank()) return null
        return try {
            // SimpleDateFormat is lenient by default, and parse(String) may accept a valid prefix.
            // Any parse failure becomes null.
            isoDateFormat.parse(dateString)
        } catch (e: Exception) {
            null
        }
    }

    fun formatLongDate(dateString: String?): String {
        // Null, blank or unparsable input gives an empty string.
        val date = parseDate(dateString) ?: return ""
        return longDateFormat.format(date)
    }

    fun formatMediumDate(dateString: String?): String {
        val date = parseDate(dateString) ?: return ""
        return mediumDateFormat.format(date)
    }

    /**
     * Future timestamps give a negative difference and show "Just now". For a 36-hour gap, hours
     * is 36 and days is 1, so it shows "Yesterday". Ten days shows "1 wk ago". Thirty days or more
     * falls through to the medium date.
     */
    fun formatRelativeTime(timestamp: Long): String {
        val now = System.currentTimeMillis()
        val diff = now - timestamp
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
        val hours = TimeUnit.MILLISECONDS.toHours(diff)
        val days = TimeUnit.MILLISECONDS.toDays(diff)
        return when {
            minutes < 1 -> "Just now"
            minutes < 60 -> "$minutes min ago"
            hours < 24 -> "$hours hr ago"
            days == 1L -> "Yesterday"
            days < 7 -> "$days days ago"
            days < 30 -> "${days / 7} wk ago"
            else -> mediumDateFormat.format(Date(timestamp))
        }
    }
}
