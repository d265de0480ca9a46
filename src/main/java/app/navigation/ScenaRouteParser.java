package app.navigation;

import com.fentenex.cinema.presentation.navigation.ScenaRoute;

import java.util.List;

public abstract class ScenaRouteParser {
    // Path segments: <tvId>[/season/<season>[/episode/<episode>]]
    public static ScenaRoute parseRoute(final List list) {
        final String s = (String) b4.l_2.A0(0, list);
        ScenaRoute scenaRoute = null;
        if (s== null) {
            return null;
        }
        final Integer tvId = v4.t_2.Q(s);
        if (tvId == null) {
            return null;
        }
        final int intValue = tvId;
        final String s2 = (String) b4.l_2.A0(1, list);
        // The match ignores case, so "Season" is also accepted. Any other second segment falls
        // through to TvDetail.
        final boolean isSeason = v4.t_2.J(s2, "season", true);
        if (isSeason) {
            final String s3 = (String) b4.l_2.A0(2, list);
            if (s3 == null) {
                return null;
            }
            final Integer season = v4.t_2.Q(s3);
            if (season == null) {
                return null;
            }
            final int intValue2 = season;
            final String s4 = (String) b4.l_2.A0(3, list);
            final boolean isEpisode = v4.t_2.J(s4, "episode", true);
            Integer episode = null;
            if (isEpisode) {
                final String s5 = (String) b4.l_2.A0(4, list);
                if (s5 != null) {
                    episode = v4.t_2.Q(s5);
                }
            }
            // A missing or non-numeric episode does not fail. It degrades to the season route
            // instead.
            if (episode != null) {
                scenaRoute = new ScenaRoute.EpisodeDetail(intValue, intValue2, episode.intValue(), null, 8, null);
            }
            else {
                scenaRoute = new ScenaRoute.SeasonDetail(intValue, intValue2, null, 4, null);
            }
        }
        else {
            scenaRoute = new ScenaRoute.TvDetail(intValue);
        }
        return scenaRoute;
    }
}
