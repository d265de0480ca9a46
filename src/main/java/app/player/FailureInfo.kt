package app.player

/** Details of a playback failure. */
data class FailureInfo(
    val category: ErrorCategory,
    val exceptionClass: String? = null,
    val errorCode: Int? = null,
    val httpCode: Int? = null,
    val host: String? = null,
    val provenance: String? = null,
)
