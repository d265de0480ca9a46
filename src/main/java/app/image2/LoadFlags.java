/*
 * Immutable pair of an enabled flag and a count; EMPTY holds false and 0.
 */
package app.image2;

public final class LoadFlags {
    public static final LoadFlags EMPTY = new LoadFlags(false, 0);
    public final int count;
    public final boolean enabled;

    public LoadFlags(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }
}
