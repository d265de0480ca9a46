/*
 * A raw Comparator with two orderings picked by variant: 0 orders Genre objects by name ascending,
 * and any other value orders WatchProgress objects by lastWatchedAt with the arguments swapped.
 */
package app.profile;

import com.fentenex.cinema.domain.model.Genre;
import com.fentenex.cinema.domain.model.WatchProgress;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int variant;

    public SortComparator(int desc) {
        this.variant = desc;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.variant) {
            case 0:
                Genre genreA = (Genre) a;
                Genre genreB = (Genre) b;
                // compareValues puts null before any value, so an unnamed genre sorts first, while
                // the swapped call below puts progress with no lastWatchedAt last.
                return kotlin.comparisons.ComparisonsKt.compareValues(genreA.getName(), genreB.getName());
            default:
                WatchProgress progressA = (WatchProgress) a;
                WatchProgress progressB = (WatchProgress) b;
                // Most recently watched first
                return kotlin.comparisons.ComparisonsKt.compareValues(progressB.getLastWatchedAt(), progressA.getLastWatchedAt());
        }
    }
}
