/*
 * Prepares base URLs typed by the user for storage and checks whether they can be used. normalize
 * is meant to run before validate, since it adds the missing https scheme that the parser needs.
 * The host filter picks out names the resolver does not send over DNS-over-HTTPS.
 */
package netcheck

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.InetAddress

/** Base URLs of the backend as the user enters them, and the hosts the resolver leaves to the system. */
object UrlUtils {
    /** Trims the URL, adds https:// when no scheme is given and ends it with one "/"; blank stays blank. */
    fun normalize(url: String): String {
        val trimmed = url.trim()
        if (trimmed.isEmpty()) return ""
        val withScheme = if ("://" in trimmed) trimmed else "https://$trimmed"
        return withScheme.trimEnd('/') + "/"
    }

    /** Null when [url] is a usable http(s) base URL, else the reason it is not. */
    fun validate(url: String): String? {
        // toHttpUrlOrNull returns null for text it cannot parse, including text with no scheme.
        val parsed = url.toHttpUrlOrNull() ?: return "Not a valid URL"
        if (parsed.scheme != "http" && parsed.scheme != "https") return "Only http and https are supported"
        return null
    }

    /** The scheme, host and port of [url], or null when it does not parse. */
    fun parseUrlOrigin(url: String): UrlOrigin? =
        url.toHttpUrlOrNull()?.let { UrlOrigin(it.scheme, it.host, it.port) }

    /**
     * Names that are not looked up over DNS-over-HTTPS: IPv4 literals, which are already
     * addresses (a base URL set to a local address is reached this way).
     */
    val hostFilter = Regex("""^\d{1,3}(\.\d{1,3}){3}$""")
}

/** The part of a URL that decides where a request goes. */
data class UrlOrigin(val scheme: String, val host: String, val port: Int)

/** A resolver answer kept until [expiresAtMillis]. */
internal data class CacheEntry(val addresses: List<InetAddress>, val expiresAtMillis: Long)
