/*
 * Stateless pause event with a shared instance. Any two PauseAction2 objects are equal and hash to
 * the same constant, so comparisons do not depend on using the shared instance.
 */
package app.downloads;

public final class PauseAction2 implements DownloadEvent {
    public static final PauseAction2 instance = new PauseAction2();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PauseAction2);
    }

    @Override
    public final int hashCode() {
        return -394370548;
    }

    @Override
    public final String toString() {
        return "Pause";
    }
}
