/*
 * Checks how ScenaRouteParser turns the segments of a tv link into a route, including its
 * fallbacks on non-numeric parts.
 */
package app.navigation

import com.fentenex.cinema.presentation.navigation.ScenaRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ScenaRouteParserTest {
    /**
     * Splits on slashes, so 5/season/2 becomes the segments 5, season and 2.
     */
    private fun parse(path: String) = ScenaRouteParser.parseRoute(path.split("/"))

    @Test
    fun tvLinksOpenTheShowOrItsEpisode() {
        assertEquals(ScenaRoute.TvDetail(5), parse("5"))
        assertEquals(ScenaRoute.EpisodeDetail(5, 2, 3), parse("5/season/2/episode/3"))
    }

    @Test
    fun aBadEpisodeFallsBackToTheSeasonAndABadIdGivesNoRoute() {
        assertEquals(ScenaRoute.SeasonDetail(5, 2), parse("5/season/2/episode/x"))
        assertNull(parse("abc"))
        assertNull(parse("5/season/x"))
    }
}
