/*
 * Comparator with two orders, picked by sortKind.
 */
package app.tvdetail;

import app.common.ColumnIndexUtil;

import com.fentenex.cinema.domain.model.Episode;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int sortKind;

    public SortComparator(int sortKind) {
        this.sortKind = sortKind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.sortKind) {
            case 0:
                // Kind 0 sorts seasons in ascending order of season number.
                return ColumnIndexUtil.compareValues(((SeasonUiState) obj).getSeasonNumber(), ((SeasonUiState) obj2).getSeasonNumber());
            default:
                // Any other kind sorts episodes by vote average with the arguments swapped, so
                // higher averages come first: 8.1 sorts before 6.5.
                return ColumnIndexUtil.compareValues(((Episode) obj2).getVoteAverage(), ((Episode) obj).getVoteAverage());
        }
    }
}
