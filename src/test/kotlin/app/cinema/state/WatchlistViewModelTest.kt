/*
 * Tests the two-step removal in WatchlistViewModel and the add-or-remove behaviour of
 * ToggleWatchlistUseCase, both over FakeWatchlist. FakeWatchlist is an in-memory
 * WatchlistRepository backed by a MutableStateFlow. Items are matched by id and media type
 * together, so a movie and a show that share id 1 are separate entries. The main dispatcher is
 * swapped for an unconfined test dispatcher, so the view model's state reflects each action as
 * soon as it returns.
 */
package app.cinema.state

import app.cinema.usecase.ClearWatchlist
import app.cinema.usecase.ObserveWatchlist
import app.repository.WatchlistRepository
import app.search.ToggleWatchlistUseCase
import app.search.WatchlistHolder2
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchlistItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class WatchlistViewModelTest {

    private class FakeWatchlist(items: List<WatchlistItem>) : WatchlistRepository {
        val items = MutableStateFlow(items)
        override suspend fun getWatchlist() = items.value
        override fun observeWatchlist(): Flow<List<WatchlistItem>> = items
        override fun isInWatchlist(mediaId: Int, mediaType: MediaType) =
            items.map { list -> list.any { it.id == mediaId && it.mediaType == mediaType } }
        /**
         * Appends even when the item is already present.
         */
        override suspend fun addToWatchlist(item: WatchlistItem) { items.value = items.value + item }
        override suspend fun removeFromWatchlist(mediaId: Int, mediaType: MediaType) {
            items.value = items.value.filterNot { it.id == mediaId && it.mediaType == mediaType }
        }
        override suspend fun clear() { items.value = emptyList() }
    }

    private fun item(id: Int, type: MediaType) =
        WatchlistItem(id, type, "t$id", null, null, "", null, 0.0, emptyList(), id.toLong())

    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After fun tearDown() = Dispatchers.resetMain()

    @Test
    fun removalWaitsForConfirmationAndRemovesOnlyOnce() {
        val movie = item(1, MediaType.MOVIE)
        // This has the same id as the movie but another type, so only the id and type together
        // pick which entry is removed.
        val show = item(1, MediaType.TV)
        val repo = FakeWatchlist(listOf(movie, show))
        val vm = WatchlistViewModel(ObserveWatchlist(repo), WatchlistHolder2(repo), ClearWatchlist(repo))
        assertEquals(listOf(movie, show), vm.uiState.value.watchlist)
        assertFalse(vm.uiState.value.isLoading)

        vm.onAction(RequestRemove(show))
        // RequestRemove only sets up the removal; the repository is untouched until it is
        // confirmed.
        assertEquals(2, repo.items.value.size)
        vm.onAction(ConfirmRemove)
        // The second confirm finds no pending removal, so the movie is not removed.
        vm.onAction(ConfirmRemove)

        assertEquals(listOf(movie), repo.items.value)
        assertEquals(listOf(movie), vm.uiState.value.watchlist)
        // No removal is left pending after the confirm.
        assertNull(vm.uiState.value.removeProgress)
    }

    @Test
    fun myListToggleAddsATitleAndRemovesItOnTheSecondTap() = runBlocking {
        val repo = FakeWatchlist(emptyList())
        val toggle = ToggleWatchlistUseCase(repo)
        // toMedia turns the watchlist item into the media model that the toggle takes.
        val media = item(7, MediaType.TV).toMedia()

        // The toggle returns true when it added the title and false when it removed it.
        assertEquals(true, toggle(media))
        assertEquals(listOf(7 to MediaType.TV), repo.items.value.map { it.id to it.mediaType })
        assertEquals(false, toggle(media))
        assertEquals(emptyList<WatchlistItem>(), repo.items.value)
    }
}
