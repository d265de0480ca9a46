/*
 * Holds every input of a typeface lookup, including the resource loader's cache key, so equal
 * requests compare equal.
 */
package typeface

data class TypefaceRequest(
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight,
    val fontStyle: FontStyle,
    val fontSynthesis: FontSynthesis,
    val resourceLoaderCacheKey: Any?
) {
    /**
     * Prints all five fields by name in declaration order.
     */
    override fun toString(): String {
        return "TypefaceRequest(fontFamily=$fontFamily, " +
            "fontWeight=$fontWeight, " +
            "fontStyle=$fontStyle, " +
            "fontSynthesis=$fontSynthesis, " +
            "resourceLoaderCacheKey=$resourceLoaderCacheKey)"
    }
}
