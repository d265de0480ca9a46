package netcheck

import okhttp3.Request

/**
 * Probes each candidate host in order and returns on the first HTTP answer. If no candidate
 * answers, [ProbeResult.dnsBlocked] is true when at least one candidate failed with
 * [BlockedDnsException].
 */
internal suspend fun NetworkMonitor.probeSequence(): ProbeResult {
    // Candidates are tried in the order the list gives; the first one that answers wins.
    val candidates = endpoints.hosts()
    var dnsBlocked: BlockedDnsException? = null
    var lastError: String? = null
    for (candidate in candidates) {
        val outcome = runCatching {
            client.value.newCall(
                Request.Builder()
                    .url("$candidate")
                    .header("Accept", "application/json")
                    .get()
                    .build(),
            ).execute().use { it.code }
        }
        // Any HTTP status counts as reachable, a 404 or 503 included; only a thrown exception
        // moves on to the next candidate.
        val code = outcome.getOrNull()
        if (code != null) {
            val detail = if (code in 200..299) "HTTP $code" else "answered HTTP $code"
            return ProbeResult(true, candidate, detail, candidate != endpoints.primary(), false)
        }
        val err = outcome.exceptionOrNull()
        // Only the first blocked-DNS failure is kept, so detail names that host.
        if (err is BlockedDnsException && dnsBlocked == null) dnsBlocked = err
        if (err != null) lastError = "${err.javaClass.simpleName}: ${err.message}"
    }
    val blocked = dnsBlocked
    // A blocked DNS outcome takes precedence over the last generic error in the reported detail.
    return if (blocked != null) {
        ProbeResult(false, null, blocked.hostname, false, true)
    } else {
        ProbeResult(false, null, lastError ?: "no route to host", false, false)
    }
}
