package netcheck

/** A backend endpoint: scheme, host and port. */
internal data class Endpoint(
    val scheme: String,
    val host: String,
    val port: Int,
)
