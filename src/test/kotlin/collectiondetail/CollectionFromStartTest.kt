/*
 * Launches the app at film 5001 through FromStart and opens its collection. It waits for the
 * description and then for each film with its two-digit rank.
 */
package collectiondetail

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.tvdetail.FromStart
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Silent Harbor opens its collection from the app's start: the films in order, ranked. */
@RunWith(RobolectricTestRunner::class)
class CollectionFromStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = FromStart(compose)

    @After
    fun stop() = app.stop()

    @Test
    fun theMoviesCollectionListsItsFilms() {
        app.launch("scena://movie/5001")
        app.tap("View collection")
        app.waitFor("Stand-in collection of three films.")
        // Each rank label and title must appear; they are awaited one after another.
        for (text in listOf("01", "The Silent Harbor", "02", "The Iron Letters", "03", "The Broken River")) app.waitFor(text)
    }
}
