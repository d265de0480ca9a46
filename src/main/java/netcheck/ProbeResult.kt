package netcheck

/** Outcome of [NetworkMonitor.probe]. */
internal data class ProbeResult(
    /** Some candidate endpoint answered over HTTP. */
    val reachable: Boolean,
    /** Which candidate endpoint answered, or null. */
    val host: String?,
    /** Human-readable status (HTTP code, blocked host name, or last network error). */
    val detail: String,
    /** True when the answering endpoint is not the primary one. */
    val usedFallback: Boolean,
    /** True when no endpoint answered and a candidate failed because its DNS was blocked. */
    val dnsBlocked: Boolean,
)
