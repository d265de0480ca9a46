/*
 * Immutable pairing of a name with a MovieDetailRecomposeScope target, both fixed at construction.
 */
package app.model;

public final class NamedEntry {
    public final String name;
    public final MovieDetailRecomposeScope target;

    public NamedEntry(String name, MovieDetailRecomposeScope target) {
        this.name = name;
        this.target = target;
    }
}
