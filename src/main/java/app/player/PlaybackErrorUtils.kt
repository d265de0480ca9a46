/*
 * Maps each ErrorReason to a PlaybackErrorCategory and scrubs free-text error messages before
 * capping their length. Singleton reasons are matched by equality against their INSTANCE,
 * HttpError and CustomError by type. PlaybackDiagnostics forwards to both functions unchanged.
 */
package app.player

import app.data.CustomError
import app.data.DnsFailedError
import app.data.ErrorReason
import app.data.HttpError
import app.data.NetworkError
import app.data.NoSourceError
import app.data.NotFoundError
import app.data.RateLimitedError
import app.data.ServerError
import app.data.ServiceUnreachableError
import app.data.TimeoutError
import app.data.TlsFailedError
import java.util.regex.Pattern

val PLAYER_ERROR_CODES: Set<Int> = setOf(4001, 4002, 4003)

/**
 * Every unlisted reason falls to PLAYER; server, rate-limit and not-found share HTTP with any
 * HttpError.
 */
fun categoryOf(error: ErrorReason): PlaybackErrorCategory = when (error) {
    NetworkError.INSTANCE -> PlaybackErrorCategory.OFFLINE
    DnsFailedError.INSTANCE -> PlaybackErrorCategory.DNS
    TlsFailedError.INSTANCE -> PlaybackErrorCategory.TLS
    ServiceUnreachableError.INSTANCE -> PlaybackErrorCategory.CONNECTION
    TimeoutError.INSTANCE -> PlaybackErrorCategory.TIMEOUT
    NoSourceError.INSTANCE -> PlaybackErrorCategory.NO_SOURCE
    is HttpError, ServerError.INSTANCE, RateLimitedError.INSTANCE, NotFoundError.INSTANCE -> PlaybackErrorCategory.HTTP
    is CustomError -> PlaybackErrorCategory.CATALOG
    else -> PlaybackErrorCategory.PLAYER
}

// Replaces URLs and credential-like parameters, collapses whitespace and truncates to maxLength.
fun sanitizeMessage(maxLength: Int, message: String?): String {
    // Null, empty or whitespace-only input returns an empty string.
    if (message == null || message.isBlank()) return ""
    // URLs go first, so parameters inside a URL vanish with it.
    val withoutUrls = Pattern.compile("https?://\\S+").matcher(message).replaceAll("<url>")
    // Only values of six or more allowed characters are masked: "token=abcdef1" becomes
    // "token=<redacted>", "key=abc" stays.
    val redacted = Pattern.compile("(?i)\\b(u|s|token|key|sig|signature|auth)=([A-Za-z0-9_\\-.%+/=]{6,})")
        .matcher(withoutUrls).replaceAll("\$1=<redacted>")
    val collapsed = Pattern.compile("\\s+").matcher(redacted).replaceAll(" ")
    val trimmed = collapsed.trim()
    // The ellipsis is added after cutting, so output can be maxLength+1 chars: max 5 turns "hello
    // world" into "hello…".
    return if (trimmed.length > maxLength) trimmed.take(maxLength) + "\u2026" else trimmed
}

/** The view model's name for these helpers. */
object PlaybackDiagnostics {
    fun categorize(error: ErrorReason): ErrorCategory = categoryOf(error)

    fun truncate(maxLength: Int, message: String?): String = sanitizeMessage(maxLength, message)
}
