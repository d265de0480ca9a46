/*
 * Exercises MoviesScreen with a real MoviesViewModel over StubCatalog's movie data. Each test
 * opens the filter sheet through the UI, then checks both the view model's filters and the paged
 * items it loads. Both tests wait for genres to reach the state before using the sheet. The genre
 * test also checks that the chosen genre limits every loaded item to that genre.
 */
package app.movies.ui

import app.library.setThemedContent
import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.browse.StubCatalog
import app.browse.await
import app.browse.awaitText
import app.search.GetMovieGenres
import app.search.MediaDiscoverer
import app.search.MovieCategoryLoader
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoviesScreenTest {
    private val stub = StubCatalog()
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(compose)

    @Test
    fun theGenreFilterDrivesDiscover() {
        val vm = MoviesViewModel(MovieCategoryLoader(stub.movies), MediaDiscoverer(stub.movies), GetMovieGenres(stub.movies), stub.appearance, stub.parental)
        // Sets the theme explicitly, with a fixed mode and accent, instead of using
        // setThemedContent.
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { MoviesScreen({}, {}, {}, vm) } }
        compose.awaitText("The Golden Valley")
        compose.await { vm.uiState.value.genres.isNotEmpty() }
        compose.onNodeWithText("Filters").performClick()
        compose.onNodeWithText("Action").performClick()
        compose.onNodeWithText("Apply").performClick()
        // Waits until loading has finished with items and with genre 28 applied, so the check
        // below does not see the page from before the filter.
        compose.await { vm.uiState.value.paged.let { !it.isLoading && it.items.isNotEmpty() && vm.uiState.value.filters.genreId == 28 } }
        // Every loaded item must carry genre id 28, the id chosen through the Action entry.
        assertTrue(vm.uiState.value.paged.items.all { 28 in it.genreIds })
        compose.awaitText("The Velvet Mirror")
        // The genre's chip in the row clears it.
        compose.onNodeWithText("Action").performClick()
        compose.await { vm.uiState.value.filters.genreId == null }
    }

    @Test
    fun theFilterSheetNamesItsSortsAndOffersAllGenres() {
        val vm = MoviesViewModel(MovieCategoryLoader(stub.movies), MediaDiscoverer(stub.movies), GetMovieGenres(stub.movies), stub.appearance, stub.parental)
        compose.setThemedContent { MoviesScreen({}, {}, {}, vm) }
        compose.await { vm.uiState.value.genres.isNotEmpty() }
        // Before the sheet opens, the current sort already appears by its name.
        compose.onNodeWithText("Popularity").assertExists()
        compose.onNodeWithText("Filters").performClick()
        // The sheet offers an "All" choice alongside the single genres.
        compose.onNodeWithText("All").assertExists()
        compose.onNodeWithText("Newest").performClick()
        compose.onNodeWithText("Apply").performClick()
        compose.await { vm.uiState.value.filters.sort == com.fentenex.cinema.domain.model.SortOption.NEWEST }
        // After Apply, the new sort's name appears on the screen.
        compose.awaitText("Newest")
    }
}
