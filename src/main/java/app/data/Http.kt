package app.data

/** An error representing an HTTP failure. */
data class Http(
    val code: Int,
    val body: String?
) : ErrorReason("HTTP $code")
