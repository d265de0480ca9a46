package app.imagerequest

/**
 * Request-scoped key/value bag keyed by type.
 */
public data class Tags(
    internal val tags: Map<Class<*>, Any?>,
) {

    public companion object {
        /**
         * Shared empty instance, equal to any Tags built from an empty map.
         */
        public val EMPTY: Tags = Tags(emptyMap())
    }
}
