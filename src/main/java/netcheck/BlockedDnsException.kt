package netcheck

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Signals that DNS for [hostname] is blocked on the current network; the message lists the
 * addresses it resolved to.
 */
internal class BlockedDnsException(val hostname: String, blocked: List<InetAddress>) : UnknownHostException(
    "DNS for $hostname is blocked on this network (resolved to ${blocked.joinToString { it.hostAddress.orEmpty() }})",
)
