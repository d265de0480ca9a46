package app.language;

import com.fentenex.cinema.domain.model.Episode;
import com.fentenex.cinema.domain.model.RegionOption;
import com.fentenex.cinema.domain.model.StreamRendition;
import com.fentenex.cinema.domain.model.Video;

import java.util.Comparator;

import app.episode.ui.EpisodeRatingComparator;
/* pending browse, player (mapper.ComparatorKey is out of the build, RenditionComparatorFactory is missing):
import mapper.ComparatorKey;
import app.playback.RenditionComparatorFactory;
*/
import kotlin.comparisons.ComparisonsKt;
import app.tvdetail.SortComparator;

/**
 * Adds one tie-breaking key after a delegate comparison; kind decides both the delegate's type and
 * the item type, so a mismatched kind throws a cast exception.
 */
public final class ChainedComparator implements Comparator {
    public final int kind;
    public final Comparator delegate;

    public ChainedComparator(Comparator comparator, int i) {
        this.kind = i;
        this.delegate = comparator;
    }

    /**
     * Kind 3 accepts any comparator as delegate; the other kinds cast it to a specific type.
     */
    public ChainedComparator(Comparator delegate) {
        this.kind = 3;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch(this.kind) {
            case 0: {
                int result = ((OptionComparator)this.delegate).compare(a, b);
                // Kinds 0 and 1 can be nested, first breaking ties by language name and then by
                // region name.
                return result == 0 ? ComparisonsKt.compareValues(((TranslationOption)a).languageName, ((TranslationOption)b).languageName) : result;
            }
            case 1: {
                int result = ((ChainedComparator)this.delegate).compare(a, b);
                return result == 0 ? ComparisonsKt.compareValues(((TranslationOption)a).regionName, ((TranslationOption)b).regionName) : result;
            }
            case 2: {
                int result = ((OptionComparator)this.delegate).compare(a, b);
                return result == 0 ? ComparisonsKt.compareValues(((RegionOption)a).getName(), ((RegionOption)b).getName()) : result;
            }
            /* library code (obfuscated H0.G_2 / O0.o_2 comparators, cases 3-4): stays out
            case 3: {
                int result = this.delegate.compare(a, b);
                return result == 0 ? H0.G_2.O.compare(((O0.o_2)a).c, ((O0.o_2)b).c) : result;
            }
            case 4: {
                int result = ((ChainedComparator)this.delegate).compare(a, b);
                return result == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((O0.o_2)a).g), Integer.valueOf(((O0.o_2)b).g)) : result;
            }
            */
            /* pending browse, detail (mapper.ComparatorKey is out of the build):
            case 5: {
                int result = ((ComparatorKey)this.delegate).compare(a, b);
                // The arguments are swapped here, so ties go to the larger size first.
                return result == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((Video)b).getSize()), Integer.valueOf(((Video)a).getSize())) : result;
            }
            case 6: {
                int result = ((ChainedComparator)this.delegate).compare(a, b);
                if (result == 0) {
                    String publishedAt = ((Video)b).getPublishedAt();
                    String otherPublishedAt = ((Video)a).getPublishedAt();
                    // Again swapped, so newer dates come first; a null date counts as an empty
                    // string and sorts last.
                    result = ComparisonsKt.compareValues(publishedAt == null ? "" : publishedAt, otherPublishedAt != null ? otherPublishedAt : "");
                }
                return result;
            }
            */
            /* pending player (RenditionComparatorFactory is missing):
            case 7: {
                int result = ((ChainedComparator)this.delegate).compare(a, b);
                return result == 0 ? ComparisonsKt.compareValues(((StreamRendition)a).getLabel(), ((StreamRendition)b).getLabel()) : result;
            }
            case 8: {
                int result = ((RenditionComparatorFactory)this.delegate).compare(a, b);
                // Swapped as well, so higher bandwidth comes first among equal ranks.
                return result == 0 ? ComparisonsKt.compareValues(Long.valueOf(((StreamRendition)b).getBandwidthBps()), Long.valueOf(((StreamRendition)a).getBandwidthBps())) : result;
            }
            */
            case 9: {
                int result = ((EpisodeRatingComparator)this.delegate).compare(a, b);
                // Episodes with equal primary keys fall back to ascending episode number, for
                // example 3 before 7.
                return result == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((Episode)a).getEpisodeNumber()), Integer.valueOf(((Episode)b).getEpisodeNumber())) : result;
            }
            default: {
                int result = ((SortComparator)this.delegate).compare(a, b);
                return result == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((Episode)a).getEpisodeNumber()), Integer.valueOf(((Episode)b).getEpisodeNumber())) : result;
            }
        }
    }
}
