/*
 * Mutable holder of two flags and a SourceBase reference, which start as false, false and null.
 */
package app.model;

public final class ItemState {
    public boolean loading;
    public boolean ready;
    public SourceBase source;
}
