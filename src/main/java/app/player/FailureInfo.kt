package app.player

/** Details of a playback failure. */
internal data class FailureInfo(
    val category: ErrorCategory,
    val media3Code: String? = null,
    val media3Number: Int? = null,
    val httpStatus: Int? = null,
    val host: String? = null,
    val detail: String? = null,
)
