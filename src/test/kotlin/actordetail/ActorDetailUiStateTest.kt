/*
 * Checks the filteredCast rules of ActorDetailUiState directly on a fixed person, without any UI.
 */
package actordetail

import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PersonCredit
import com.fentenex.cinema.domain.model.PersonDetail
import org.junit.Assert.assertEquals
import org.junit.Test

class ActorDetailUiStateTest {
    /**
     * The credit id joins type, id and date, so the two credits for movie 1 stay distinct.
     */
    private fun credit(id: Int, type: MediaType, date: String) = PersonCredit(
        "$type$id$date",
        Media(id, type, "T$id", "", "", null, null, date, 0.0, 0, 0.0, emptyList(), "en", false),
        "Role", "", "Acting",
    )

    /**
     * Four cast credits, with movie 1 listed twice, dated 2001 and 2005.
     */
    private val person = PersonDetail(
        1, "A", "", null, null, null, null, "Acting", 0, 0.0, emptyList(), null, null,
        listOf(
            credit(1, MediaType.MOVIE, "2001-01-01"),
            credit(2, MediaType.TV, "2010-01-01"),
            credit(1, MediaType.MOVIE, "2005-01-01"),
            credit(3, MediaType.MOVIE, "2020-01-01"),
        ),
        emptyList(), emptyList(),
    )

    @Test
    fun castIsFilteredByTypeDeduplicatedAndNewestFirst() {
        val all = ActorDetailUiState(person, false, null, PersonFilter.ALL, false).filteredCast
        // Movie 1 appears once with its 2001 date, although the 2005 credit is newer, and the list
        // runs newest first: 2020, 2010, 2001.
        assertEquals(listOf(3 to "2020-01-01", 2 to "2010-01-01", 1 to "2001-01-01"), all.map { it.media.id to it.media.releaseDate })
        val movies = ActorDetailUiState(person, false, null, PersonFilter.MOVIES, false).filteredCast
        // MOVIES drops TV title 2.
        assertEquals(listOf(3, 1), movies.map { it.media.id })
        // A null person gives an empty list.
        assertEquals(emptyList<PersonCredit>(), ActorDetailUiState(null, true, null, PersonFilter.TV, false).filteredCast)
    }
}
