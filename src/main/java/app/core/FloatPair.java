package app.core;

import app.pin.PinSubmitted;

/**
 * Immutable pair; both fields may hold null, and first is a boxed Float.
 */
public final class FloatPair {
    public final Float first;
    public final PinSubmitted second;

    // Representa un par (valor, elemento) que contiene un número flotante y un elemento asociado.
    public FloatPair(Float value, PinSubmitted item) {
        this.first = value;
        this.second = item;
    }
}
