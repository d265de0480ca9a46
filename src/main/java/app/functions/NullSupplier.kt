package app.functions

/**
 * Reusable supplier that always returns null.
 */
object NullSupplier : () -> Any? {
    /**
     * Being an object, one shared instance serves every caller that needs a supplier yielding
     * nothing.
     */
    override fun invoke(): Any? {
            return null
    }
}
