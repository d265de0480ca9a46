/*
 * Has a single shared instance, and its private constructor stops any others being made.
 */
package search;

/** The event NavigationAction sends for an index it does not know. */
public final class SearchReset {
    public static final SearchReset INSTANCE = new SearchReset();

    private SearchReset() {
    }
}
