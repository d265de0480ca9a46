package app.data

/** An error result of a nonfatal operation. */
data class Error(
    val error: ErrorReason,
    val cause: Throwable? = null
) : Provider<Any?> {
    /**
     * A failed result never carries data, so callers reading through the provider get null.
     */
    override fun get(): Any? = null
}
