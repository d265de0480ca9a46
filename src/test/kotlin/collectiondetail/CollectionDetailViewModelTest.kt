/*
 * Checks that CollectionDetailViewModel loads the collection named in its SavedStateHandle and
 * keeps only movie progress. One proxy fake answers for both repositories. The unconfined main
 * dispatcher and the completing flowOf let the state be read straight after construction.
 */
package collectiondetail

import androidx.lifecycle.SavedStateHandle
import app.data.SuccessResult
import app.repository.MovieRepository
import app.repository.WatchHistoryRepository
import app.search.GenreHolder
import app.search.WatchHistoryQuery2
import com.fentenex.cinema.domain.model.CollectionDetail
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CollectionDetailViewModelTest {
    /**
     * An empty collection with id 10, the id the fake asserts fetchCollection receives.
     */
    private val collection = CollectionDetail(10, "Saga", "", null, null, emptyList())

    private fun progress(key: String, id: Int, type: MediaType, done: Boolean) = WatchProgress(
        key, id, type, "t", "", null, null, null, null, null, null, 1, 2, 3, done, null,
    )

    /** Answers the calls the collection screen makes; any other call fails the test. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
        when (m.name) {
            "fetchCollection" -> SuccessResult(collection).also { assertEquals(10, args[0]) }
            "observeAll" -> flowOf(listOf(
                progress("movie_1", 1, MediaType.MOVIE, true),
                progress("tv_1_s1e1", 1, MediaType.TV, true),
                progress("movie_2", 2, MediaType.MOVIE, false),
            ))
            else -> error("unexpected ${m.name}")
        }
    } as T

    /**
     * An unconfined main dispatcher lets the view model's loading finish eagerly, before the state
     * is read.
     */
    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @After fun tearDown() = Dispatchers.resetMain()

    @Test
    fun loadsCollectionAndCountsWatchedMoviesOnly() {
        // collectionId 10 must be read from the handle and passed to fetchCollection, where the
        // fake checks it.
        val vm = CollectionDetailViewModel(
            SavedStateHandle(mapOf("collectionId" to 10)),
            GenreHolder(fake(MovieRepository::class.java)),
            WatchHistoryQuery2(fake(WatchHistoryRepository::class.java)),
        )
        val state = vm.uiState.value
        assertEquals(collection, state.collection)
        assertFalse(state.isLoading)
        // The TV row shares id 1 with movie 1, yet only the two movie rows are kept, completed or
        // not. So media type decides what is kept, not id alone.
        assertEquals(setOf(1L, 2L), state.progressByMovie.keys)
        // Only movie 1 is both a movie and completed.
        assertEquals(1, state.watchedCount)
    }
}
