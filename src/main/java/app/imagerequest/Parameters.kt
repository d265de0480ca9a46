package app.imagerequest

/**
 * Key/value bag for request-scoped overrides.
 */
public data class Parameters(
    public val entries: Map<String, Any?>,
) : Iterable<Pair<String, Any?>> {

    /**
     * Iterate over these parameters' entries.
     */
    override fun iterator(): Iterator<Pair<String, Any?>> {
        // Builds a fresh list of pairs on every call, in the map's own iteration order.
        return entries.map { it.key to it.value }.iterator()
    }

    public companion object {
        /**
         * Shared empty instance; since this is a data class, any Parameters with an empty map
         * equals it.
         */
        public val EMPTY: Parameters = Parameters(emptyMap())
    }
}
