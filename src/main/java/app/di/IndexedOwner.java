/*
 * Holds a ScenaProviderFactory with an int index, both fixed at construction.
 */
package app.di;

public final class IndexedOwner {
    public final int index;
    public final ScenaProviderFactory owner;

    public IndexedOwner(ScenaProviderFactory owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
