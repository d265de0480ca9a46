package app.episode.ui;

import kotlin.comparisons.ComparisonsKt;

import com.fentenex.cinema.domain.model.Episode;

import java.util.Comparator;

/**
 * Orders episodes by vote average, highest first, since the arguments are swapped.
 */
public final class EpisodeRatingComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Episode) b).getVoteAverage(), ((Episode) a).getVoteAverage());
    }
}
