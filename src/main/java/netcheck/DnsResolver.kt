/*
 * Resolves hostnames for OkHttp by trying, in order, a short-lived cache, the system resolver, and
 * then JSON DNS-over-HTTPS queries to each listed provider. Usable results are cached for five
 * minutes in a concurrent map that all calls share. A result is usable when it is neither a
 * wildcard nor a loopback address. If the system resolver returned only such addresses and no
 * provider answers, a BlockedDnsException is thrown. If the system resolver returned nothing at
 * all, one last system lookup runs, and its exception reaches the caller.
 */
package netcheck

import android.util.Log
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class DnsResolver : Dns {

    /**
     * Keyed by the hostname exactly as passed, not the trimmed lowercase form, so differently
     * cased names get separate entries.
     */
    private val cache = ConcurrentHashMap<String, CacheEntry>()
    /**
     * Built on the first DoH query; for its own lookups it uses BootstrapDns rather than this
     * resolver.
     */
    private val client by lazy { OkHttpClient.Builder().dns(BootstrapDns).build() }

    companion object {
        val bootstrapAddresses = mapOf(
            "cloudflare-dns.com" to listOf("1.1.1.1", "1.0.0.1"),
            "dns.google" to listOf("8.8.8.8", "8.8.4.4")
        )

        /**
         * Providers are tried in list order, and the first one that yields a usable address wins.
         */
        val dohServers = listOf(
            DohProvider(
                "cloudflare",
                "https://cloudflare-dns.com/dns-query",
                mapOf("cloudflare-dns.com" to listOf("1.1.1.1", "1.0.0.1"))
            ),
            DohProvider(
                "google",
                "https://dns.google/resolve",
                mapOf("dns.google" to listOf("8.8.8.8", "8.8.4.4"))
            )
        )
    }

    override fun lookup(hostname: String): List<InetAddress> {
        // An expired entry is dropped, and resolution then goes on as if nothing were cached.
        cache[hostname]?.let {
            if (it.expiresAtMillis > System.currentTimeMillis()) return it.addresses
            cache.remove(hostname)
        }

        // Local names, IPv6 literals and hosts matched by the filter go straight to the system resolver.
        val normalizedHost = hostname.trim().lowercase(Locale.ROOT)
        // These names skip both the cache and DoH. Their results are never cached, and any lookup
        // exception goes straight to the caller.
        if (normalizedHost == "localhost" || normalizedHost.endsWith(".localhost") || ':' in normalizedHost || UrlUtils.hostFilter.matches(normalizedHost)) {
            return systemLookup(hostname)
        }

        val systemFailure = runCatching { systemLookup(hostname) }.getOrDefault(emptyList())
        val reachable = systemFailure.filter { !it.isAnyLocalAddress && !it.isLoopbackAddress }
        if (reachable.isNotEmpty()) {
            // The expiry is 5 × 60 × 1000 = 300000 ms, which is five minutes.
            cache[hostname] = CacheEntry(reachable, System.currentTimeMillis() + 5 * 60 * 1000L)
            return reachable
        }

        if (systemFailure.isNotEmpty()) {
            Log.w("LumenDns", "system DNS for $hostname returned only sinkhole addresses; treating as blocked")
        }

        Log.i("LumenDns", "system DNS failed for $hostname, falling back to DNS-over-HTTPS")

        for (server in dohServers) {
            val results = runCatching {
                val builder = Request.Builder()
                    .url("${server.url}?name=$hostname&type=A")
                    .header("Accept", "application/dns-json")
                    .get()
                val call = client.newCall(builder.build())
                call.execute().use { resp ->
                    if (!resp.isSuccessful) return@runCatching emptyList()
                    val body = resp.body?.string().orEmpty()
                    if (body.isBlank()) return@runCatching emptyList()
                    parseAnswers(body)
                }
            }.getOrElse { failure ->
                Log.d("LumenDns", "DoH lookup failed via ${server.name}: ${failure.javaClass.simpleName}")
                emptyList()
            }

            val filtered = results.filter { !it.isAnyLocalAddress && !it.isLoopbackAddress }
            if (filtered.isNotEmpty()) {
                Log.i("LumenDns", "DoH resolved $hostname via $server -> ${filtered.size} address(es)")
                cache[hostname] = CacheEntry(filtered, System.currentTimeMillis() + 5 * 60 * 1000L)
                return filtered
            }
        }

        // The system resolver only returned sinkhole addresses and DoH found nothing.
        if (systemFailure.isNotEmpty()) {
            // Thrown only when the system resolver did answer but every address was filtered out.
            throw BlockedDnsException(hostname, systemFailure)
        }

        // Reached only when the system resolver gave nothing. Repeating the lookup lets its
        // UnknownHostException reach the caller rather than an empty list.
        return systemLookup(hostname)
    }

    private fun systemLookup(hostname: String): List<InetAddress> {
        return try {
            InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            // Rethrowing as UnknownHostException gives callers an IOException subtype, the normal
            // lookup-failure type.
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").also { it.initCause(e) }
        }
    }

    private fun parseAnswers(json: String): List<InetAddress> {
        // Malformed JSON or any other parse error yields an empty list.
        return runCatching {
            val root = JSONObject(json)
            // Status 0 is the DNS success code. A missing or non-zero status yields no addresses.
            if (root.optInt("Status", -1) != 0) return emptyList()
            val answers = root.optJSONArray("Answer") ?: return emptyList()
            val addresses = mutableListOf<InetAddress>()
            for (i in 0 until answers.length()) {
                val entry = answers.optJSONObject(i) ?: continue
                // Only A records are used.
                val type = entry.optInt("type")
                if (type != 1) continue
                val data = entry.optString("data").trim()
                if (data.isBlank()) continue
                // An entry that cannot be parsed is skipped on its own, without discarding the
                // rest.
                runCatching { addresses.add(InetAddress.getByName(data)) }
            }
            // Answers with the same textual address collapse to the first one.
            addresses.distinctBy { it.hostAddress }
        }.getOrDefault(emptyList())
    }
}
