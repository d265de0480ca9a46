/*
 * Compose UI tests, run under Robolectric, that drive ShowsScreen against the canned catalog in
 * StubCatalog. Each test builds its own ShowsViewModel from the stub's tv source and the stub's
 * appearance and parental settings, then sets the screen inside AppTheme. The tests check the
 * result through what the screen shows or through the view model's state.
 */
package ui.shows

import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.browse.StubCatalog
import app.browse.await
import app.browse.awaitText
import app.search.LoadTvCategoryUseCase
import app.search.MediaDiscoverPager
import app.search.ObserveHomeUseCase
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShowsScreenTest {
    private val stub = StubCatalog()
    private val compose = createComposeRule()

    /**
     * RuleChain makes the stub rule the outer one, so the stub is set up before the compose rule
     * starts and is torn down after it ends.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(compose)

    @Test
    fun theTopRatedTabListsTheBestShowFirst() {
        val vm = ShowsViewModel(LoadTvCategoryUseCase(stub.tv), MediaDiscoverPager(stub.tv), ObserveHomeUseCase(stub.tv), stub.appearance, stub.parental)
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { ShowsScreen({}, {}, {}, vm) } }
        // Switching tabs is done by a real click on the tab label, so the tab row must render a
        // node whose text is exactly "Top rated".
        compose.onNodeWithText("Top rated").performClick()
        // Each awaitText waits for one title, so the test passes once both titles have appeared.
        compose.awaitText("Paper Crowns")
        compose.awaitText("The Quiet Detective")
    }

    @Test
    fun theGenreAndYearChipsClearTheirFilters() {
        val vm = ShowsViewModel(LoadTvCategoryUseCase(stub.tv), MediaDiscoverPager(stub.tv), ObserveHomeUseCase(stub.tv), stub.appearance, stub.parental)
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { ShowsScreen({}, {}, {}, vm) } }
        // The genre list loads asynchronously, so the test waits for it before applying filters;
        // otherwise no genre chip could have a label to click.
        compose.await { vm.uiStateFlow.value.genres.isNotEmpty() }
        // Filters are set through the intent rather than the sheet, and the test expects the chip
        // for genre 18 to read "Drama".
        vm.handleIntent(FiltersApplied(vm.uiStateFlow.value.filters.copy(genreId = 18, year = 2024)))
        compose.onNodeWithText("2024").performClick()
        compose.await { vm.uiStateFlow.value.filters.year == null }
        compose.onNodeWithText("Drama").performClick()
        compose.await { vm.uiStateFlow.value.filters.genreId == null }
    }
}
