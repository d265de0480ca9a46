package app.tvdetail;

import kotlin.comparisons.ComparisonsKt;

import com.fentenex.cinema.domain.model.Episode;

import java.util.Comparator;

/**
 * Kind 0 orders seasons by number ascending; any other kind orders episodes by vote average
 * descending.
 */
public final class SortComparator implements Comparator {
    public final int sortKind;

    public SortComparator(int sortKind) {
        this.sortKind = sortKind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.sortKind) {
            case 0:
                return ComparisonsKt.compareValues(((SeasonUiState) obj).seasonNumber, ((SeasonUiState) obj2).seasonNumber);
            default:
                // Arguments are swapped here so higher ratings come first.
                return ComparisonsKt.compareValues(((Episode) obj2).getVoteAverage(), ((Episode) obj).getVoteAverage());
        }
    }
}
