/*
 * Declares only a static initialiser, which constructs a ThreadLocal once when the class is
 * initialised.
 */
package app.model;

public final class ThreadLocalHolder {
    static {
        new ThreadLocal<>();
    }
}
