package app.data

/** A successful result of a nonfatal operation. */
data class Success(val data: Any?) : Provider<Any?> {
    /**
     * Returns the payload unchanged, which may itself be null.
     */
    override fun get(): Any? = data
}
