package app.core;

/**
 * Immutable pairing; index is never range-checked and value may be null.
 */
public final class IndexedValue {
    public final int index;
    public final Object value;

    // Contiene un valor junto con un índice entero.
    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
