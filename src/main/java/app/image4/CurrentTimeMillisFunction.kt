/*
 * Supplies the current wall-clock time in milliseconds as a reusable function object.
 */
package app.image4

object CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
