package netcheck

import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * OkHttp DNS that resolves hosts listed in [BootstrapTable] straight to their prebaked IPs and
 * falls back to the system resolver for anything else. A [NullPointerException] from a broken
 * system resolver is reported as an [UnknownHostException].
 */
object BootstrapDns : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        // Table hits skip system DNS; entries that fail to parse are dropped individually.
        DnsResolver.bootstrapAddresses[hostname]?.let { ips ->
            val addrs = ips.mapNotNull { runCatching { InetAddress.getByName(it) }.getOrNull() }
            // If no table address parses, the lookup falls through to the system resolver.
            if (addrs.isNotEmpty()) return addrs
            // could not parse any bootstrap IP: fall through to system DNS
        }

        return try {
            val results = InetAddress.getAllByName(hostname).toList()

            results
        } catch (nullPointerException: NullPointerException) {
            // Rethrowing as UnknownHostException keeps the NullPointerException as its cause and
            // fits the exception type OkHttp expects from a DNS lookup failure.
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply { initCause(nullPointerException) }
        }
    }
}
