/*
 * A final TreeSet whose elements are ordered by the comparator passed at construction.
 */
package app.layout;

public final class ComparatorSortedSet extends java.util.TreeSet {
    public ComparatorSortedSet(java.util.Comparator comparator) {
        super(comparator);
    }
}
