/*
 * Opens movie 5003 through a deep link with FromStart, which launches the whole app, and waits for
 * each expected text of the detail screen in turn. The second test picks a download option and
 * polls the app's database for the stored download.
 */
package app.moviedetail

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.tvdetail.FromStart
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Movie 5003 opened from the app's start: the first commit's sections, details card and videos row. */
@RunWith(RobolectricTestRunner::class)
class MovieDetailFromStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = FromStart(compose)

    @After
    fun stop() = app.stop()

    @Test
    fun showsTaglineCrewCastDetailsCardKeywordsAndVideos() {
        // The movie is opened by deep link rather than by navigating through the catalogue.
        app.launch("scena://movie/5003")
        for (text in listOf(
            "Every orchard has a story.", "Directed by", "Screenplay", "Captain Last", "Doctor Hidden",
            "Status", "Released", "Original language", "Japanese", "Budget", "$7,000,000", "Revenue", "$14,000,000",
            "Production companies", "Orchard Row Pictures, Northgate Films", "Keywords", "orchard", "Videos", "Official Trailer",
        )) app.waitFor(text)
    }

    @Test
    fun aFilmDownloadsWithTheOptionPicked() {
        app.launch("scena://movie/5003")
        app.tap("Download")
        app.tap("1080p")
        val dao = app.db().downloadDao()
        // Makes up to 30 checks with 300 ms of settling between them, about 9 s, because the row
        // only appears after the app's own write.
        repeat(30) { if (runBlocking { dao.findById("movie_5003") } == null) app.settle(300) }
        // The stored quality must be the label of the option that was tapped.
        assertEquals("1080p", runBlocking { dao.findById("movie_5003") }!!.quality)
    }
}
