/*
 * Finds Throwable's public addSuppressed(Throwable) method by reflection once, during object
 * initialization, and exposes it as a nullable Method.
 */
package app.util

import java.lang.reflect.Method

object ThrowableMethods {
    /**
     * Null when no public method with that name and a single Throwable parameter exists.
     */
    val addSuppressedMethod: Method?
    init {
        val methods = Throwable::class.java.methods
        var method: Method? = null
        for (m in methods) {
            if (m.name == "addSuppressed" &&
                m.parameterTypes.size == 1 &&
                m.parameterTypes[0] == Throwable::class.java
            ) {
                method = m
                // Keeps the first match found.
                break
            }
        }
        addSuppressedMethod = method

        // getSuppressed is looked up as well, but the result is not kept.
        for (m in methods) {
            if (m.name == "getSuppressed") {
                break
            }
        }
    }
}
