package app.settings

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.lock.StartWalk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The language and region lists from the start: the selected option first, the rest sorted by name. */
@RunWith(RobolectricTestRunner::class)
class LanguageListsStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = StartWalk(compose)

    @After fun stop() = walk.stop()

    /** The first text of each clickable row on screen, in order. */
    private fun rowTitles(): List<String> = compose.onAllNodes(hasClickAction(), useUnmergedTree = false).fetchSemanticsNodes()
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }

    private fun assertSelectedFirstThenSorted(rows: List<String>, selected: String) {
        val start = rows.indexOf(selected)
        assertTrue("$selected in $rows", start >= 0)
        val rest = rows.drop(start + 1)
        assertTrue("rows after $selected: $rest", rest.size >= 2)
        assertEquals(rest.sortedWith(compareBy { it }), rest)
    }

    @Test
    fun languagesAndRegionsAreSorted() {
        walk.launch().use {
            walk.openSetting("Language and region")
            walk.settle(2000)
            assertSelectedFirstThenSorted(rowTitles(), "English")
            walk.tap("Region")
            assertSelectedFirstThenSorted(rowTitles(), "United States of America")
        }
    }
}
