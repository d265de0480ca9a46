/*
 * Singleton that build puts in place of unset request data; its toString returns a fixed name.
 */
package app.imagerequest;

public final class NullRequestData {
    public static final NullRequestData INSTANCE = new NullRequestData();

    @Override
    public final String toString() {
        return "coil.request.NullRequestData";
    }
}
