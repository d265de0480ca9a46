/*
 * Orders episodes by vote average from highest to lowest, because the second episode's average is
 * compared against the first's.
 */
package app.episode.ui;

import app.common.ColumnIndexUtil;

import com.fentenex.cinema.domain.model.Episode;

import java.util.Comparator;

public final class EpisodeRatingComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ColumnIndexUtil.compareDoubles(((Episode) b).getVoteAverage(), ((Episode) a).getVoteAverage());
    }
}
