/*
 * Abstracts obtaining an untyped object through a single get method.
 */
package app.data;

public interface Provider {
    Object get();
}
