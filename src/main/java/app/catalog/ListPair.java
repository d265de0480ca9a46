package app.catalog;

import java.util.List;

/**
 * Holds two lists together; fields are typed Object, so readers must cast.
 */
public final class ListPair {
    public final Object first;
    public final Object second;

    public ListPair(List first, List second) {
        this.first = first;
        this.second = second;
    }
}
