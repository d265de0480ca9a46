package netcheck

/** A DNS-over-HTTPS provider: its name, its URL and the addresses of its hosts. */
data class DohProvider(val name: String, val url: String, val hosts: Map<String, List<String>>)
