package app.data

/** A client-side error derived from an unexpected or invalid state. */
data class Custom(
    val detail: String
) : ErrorReason(detail)
