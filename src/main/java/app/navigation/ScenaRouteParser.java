/*
 * Turns a list of path segments into a ScenaRoute: a TvDetail, SeasonDetail or EpisodeDetail, or
 * null when a required id is missing or not an integer. parseRoute reads positions through
 * getOrNull, so a short list behaves like absent segments instead of throwing.
 */
package app.navigation;

import com.fentenex.cinema.presentation.navigation.ScenaRoute;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class ScenaRouteParser {
    // Path segments: <tvId>[/season/<season>[/episode/<episode>]]
    public static ScenaRoute parseRoute(final List list) {
        final String s = (String) CollectionsKt.getOrNull(list, 0);
        ScenaRoute scenaRoute = null;
        if (s== null) {
            return null;
        }
        // toIntOrNull gives null for non-numeric or out-of-range text such as "abc" or
        // "99999999999", and parsing then stops with null.
        final Integer tvId = StringsKt.toIntOrNull(s);
        if (tvId == null) {
            return null;
        }
        final int intValue = tvId;
        final String s2 = (String) CollectionsKt.getOrNull(list, 1);
        // The match ignores case, so "Season" also works. A null or any other second segment
        // yields TvDetail, e.g. ["42","extras"] gives TvDetail(42).
        final boolean isSeason = StringsKt.equals(s2, "season", true);
        if (isSeason) {
            final String s3 = (String) CollectionsKt.getOrNull(list, 2);
            if (s3 == null) {
                return null;
            }
            final Integer season = StringsKt.toIntOrNull(s3);
            if (season == null) {
                return null;
            }
            final int intValue2 = season;
            final String s4 = (String) CollectionsKt.getOrNull(list, 3);
            final boolean isEpisode = StringsKt.equals(s4, "episode", true);
            Integer episode = null;
            if (isEpisode) {
                final String s5 = (String) CollectionsKt.getOrNull(list, 4);
                if (s5 != null) {
                    episode = StringsKt.toIntOrNull(s5);
                }
            }
            // A bad or missing episode number falls back to the season. For example,
            // ["42","season","3","episode","x"] gives SeasonDetail(42, 3, ""), while "7" in place
            // of "x" gives EpisodeDetail(42, 3, 7, "").
            if (episode != null) {
                scenaRoute = new ScenaRoute.EpisodeDetail(intValue, intValue2, episode.intValue(), "");
            }
            else {
                scenaRoute = new ScenaRoute.SeasonDetail(intValue, intValue2, "");
            }
        }
        else {
            scenaRoute = new ScenaRoute.TvDetail(intValue);
        }
        return scenaRoute;
    }
}
