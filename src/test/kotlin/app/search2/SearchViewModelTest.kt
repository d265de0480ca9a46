/*
 * Tests the search view model's debounce and filtering with no network or database. A reflection
 * proxy answers calls for both SearchRepository and SettingsRepository, and any method it does not
 * list fails with an error. So the test also shows the view model calls nothing else. A
 * StandardTestDispatcher set as Main lets runCurrent and advanceTimeBy step the view model's
 * coroutines in virtual time.
 */
package app.search2

import app.data.SuccessResult
import app.repository.SearchRepository
import app.repository.SettingsRepository
import app.search.DiscoverHolder
import app.search.DiscoverPageHolder
import app.search.ObserveFavoritesUseCase
import app.search.ObserveSettingsUseCase
import app.search.RemoveRecentSearchUseCase
import app.search.SearchMediaUseCase
import app.search.SettingsFlowProvider
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.ParentalSettings
import com.fentenex.cinema.domain.model.PersonSummary
import com.fentenex.cinema.domain.model.SearchResult
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    private val dispatcher = StandardTestDispatcher()
    private val queries = mutableListOf<String>()
    /**
     * Returned as-is for observeRecentSearches, so the initial state lists alien.
     */
    private val recent = MutableStateFlow(listOf("alien"))

    private fun media(id: Int, adult: Boolean, poster: String? = "/p") = Media(
        id, MediaType.MOVIE, "m$id", "m$id", "", poster, null, null, 7.0, 10, 1.0, emptyList(), "en", adult,
    )

    private val person = PersonSummary(9, "Ann", null, "Acting", 1.0, emptyList())

    /** Answers the search and parental calls the search screen makes. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
        when (m.name) {
            "getParental" -> flowOf(ParentalSettings(hideAdult = true))
            "observeRecentSearches" -> recent
            "trendingAll" -> SuccessResult(PagedResult(1, listOf(media(1, false), media(2, false, poster = null)), 1, 2))
            "searchMulti" -> {
                // Records each query so the test can count calls. The answer is movie 3, adult
                // movie 4 and person 9.
                queries += args[0] as String
                SuccessResult(
                    PagedResult(
                        1,
                        listOf(SearchResult.MovieResult(media(3, false)), SearchResult.MovieResult(media(4, true)), SearchResult.PersonResult(person)),
                        1, 3,
                    ),
                )
            }
            else -> error("unexpected ${m.name}")
        }
    } as T

    /**
     * Main must be the test dispatcher before the view model is built, so its start-up loads wait
     * for runCurrent.
     */
    @Before fun setUp() = Dispatchers.setMain(dispatcher)

    @After fun tearDown() = Dispatchers.resetMain()

    @Test
    fun typedQueryIsSearchedOnceAfterTheDebounceWithAdultTitlesDropped() = runTest(dispatcher) {
        val search = fake(SearchRepository::class.java)
        val vm = SearchViewModel(
            SearchMediaUseCase(search), ObserveFavoritesUseCase(search), DiscoverPageHolder(search),
            ObserveSettingsUseCase(search), RemoveRecentSearchUseCase(search), DiscoverHolder(search),
            SettingsFlowProvider(fake(SettingsRepository::class.java)),
        )
        // Start-up loads trending and recent searches. In trending, id 2 has no poster and is left
        // out, so only 1 remains.
        runCurrent()
        assertEquals(listOf(1), vm.uiState.value.trending.map { it.id })
        assertEquals(listOf("alien"), vm.uiState.value.recentSearches)

        vm.onEvent(QueryChanged("ma"))
        // At 200 ms after ma, the query becomes matrix. 399 ms later no search has run yet. At 2
        // ms more, 401 ms after the last keystroke, exactly one search runs, for matrix. So ma is
        // never searched, and the wait lies between 399 and 401 ms.
        advanceTimeBy(200)
        vm.onEvent(QueryChanged("matrix"))
        advanceTimeBy(399)
        runCurrent()
        assertEquals(emptyList<String>(), queries)
        advanceTimeBy(2)
        runCurrent()

        assertEquals(listOf("matrix"), queries)
        // hideAdult from getParental drops media 4, and person 9 stays after movie 3.
        assertEquals(listOf(3, 9), vm.uiState.value.results.map { it.id })
    }
}
