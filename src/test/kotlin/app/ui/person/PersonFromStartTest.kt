/*
 * Walks from a film's credits to a person page through FromStart, which launches the app at a deep
 * link, taps texts and waits for texts to appear. Each test checks the texts the page then shows.
 */
package app.ui.person

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.tvdetail.FromStart
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From a film's cast or crew to the person page (ActorDetailListContent), and its directing toggle to the director page (PersonScreen). */
@RunWith(RobolectricTestRunner::class)
class PersonFromStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = FromStart(compose)

    @After
    fun stop() = app.stop()

    @Test
    fun aCrewMemberOpensThePersonPageAndTheDirectingToggleListsDirectedTitles() {
        // Opens film 5001 through the app's deep-link scheme.
        app.launch("scena://movie/5001")
        app.tap("Mara Holm")
        app.waitFor("1960-01-10  ·  Lisbon")
        app.waitFor("Mara Holm is a fictional director")
        // The toggle is the one "Directing" that clicks (the header's label and the facts' value also read it).
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("All"))
        // The first scrollable container was just scrolled until "All" showed, which brings the
        // toggle row into composition. Settling lets it lay out before the clickable node is
        // searched for.
        app.settle()
        compose.onAllNodes(hasText("Directing") and hasClickAction())[0].performClick()
        app.settle()
        app.waitFor("Directed titles")
        // Each directed title must appear once the toggle has switched the list.
        for (text in listOf("The Falling Comet", "The Silent Harbor")) app.waitFor(text)
    }

    @Test
    fun aCastMemberOpensTheActorPageWithBiographyFactsAndCredits() {
        app.launch("scena://movie/5003")
        // Tapping the cast name opens the actor page. Its biography, place of birth and a credit
        // with its role are each awaited.
        app.tap("Pavel Tanaka")
        for (text in listOf("Biography", "Pavel Tanaka is a fictional actor", "Place of birth", "Prague", "The Hidden Frontier", "as Doctor Northern")) app.waitFor(text)
    }
}
