/*
 * Owns one ItemState created together with the holder; the reference is final, but the state's
 * fields stay mutable.
 */
package app.model;

public final class StateHolder {
    public final ItemState state = new ItemState();
}
