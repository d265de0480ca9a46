/*
 * Drives HistoryViewModel and SaveWatchProgressUseCase over FakeHistory, an in-memory
 * WatchHistoryRepository whose rows live in a MutableStateFlow. Every write is therefore seen at
 * once by anything collecting the rows. The main dispatcher is swapped for an unconfined test
 * dispatcher around each test, so the view model's coroutines run eagerly and uiState is current
 * right after each onEvent. One test moves entries out of the in-progress list by marking one
 * watched and by confirming a removal. The other test checks the completion threshold applied when
 * progress is saved.
 */
package app.cinema.state

import app.repository.WatchHistoryRepository
import app.search.HistoryHolder
import app.search.WatchHistoryCleaner
import app.search.SaveSearchQueryUseCase
import app.search.SaveWatchProgressUseCase
import app.search.WatchHistoryQuery2
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class HistoryViewModelTest {

    /**
     * All four use cases share this one fake, so a write through any of them changes the rows they
     * all read.
     */
    private class FakeHistory(rows: List<WatchProgress>) : WatchHistoryRepository {
        val rows = MutableStateFlow(rows)
        override suspend fun findByKey(key: String) = rows.value.firstOrNull { it.key == key }
        override suspend fun getAll() = rows.value
        override fun observeAll() = rows
        /**
         * Matches on mediaId alone; mediaType is not compared.
         */
        override fun observeByMedia(mediaId: Int, mediaType: MediaType) =
            rows.map { list -> list.filter { it.mediaId == mediaId } }
        override suspend fun upsert(progress: WatchProgress) {
            // Drops any row with the same key and appends the new one, so an updated row moves to
            // the end of the list.
            rows.value = rows.value.filterNot { it.key == progress.key } + progress
        }
        override suspend fun delete(key: String) { rows.value = rows.value.filterNot { it.key == key } }
        override suspend fun clearAll() { rows.value = emptyList() }
    }

    /**
     * Every entry sits at 60 of 120 seconds, halfway through, and uses its id as the timestamp.
     */
    private fun progress(id: Int, completed: Boolean) = WatchProgress(
        WatchProgress.movieKey(id), id, MediaType.MOVIE, "m$id", "", null, null, null,
        null, null, null, 60_000, 120_000, id.toLong(), completed, null,
    )

    /**
     * This must run before the view model is built, so that its coroutines start on the unconfined
     * dispatcher.
     */
    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After fun tearDown() = Dispatchers.resetMain()

    @Test
    fun continueWatchingListsUnfinishedAndMarkWatchedMovesAnEntryOut() {
        val repo = FakeHistory(listOf(progress(1, false), progress(2, true), progress(3, false)))
        val vm = HistoryViewModel(
            WatchHistoryQuery2(repo), WatchHistoryCleaner(repo), SaveSearchQueryUseCase(repo), HistoryHolder(repo),
        )
        // Movie 2 is already completed and is left out; movies 1 and 3 are halfway.
        assertEquals(listOf(1, 3), vm.uiState.value.inProgress.map { it.mediaId })

        vm.onEvent(MarkWatchedAction(progress(3, false)))
        assertEquals(listOf(1), vm.uiState.value.inProgress.map { it.mediaId })
        // Marking an entry watched keeps its row and sets completed, instead of deleting the row.
        assertTrue(repo.rows.value.first { it.mediaId == 3 }.completed)

        vm.onEvent(RequestRemoveAction(progress(1, false)))
        // RequestRemoveAction only asks; the row is deleted when ConfirmRemove follows.
        vm.onEvent(ConfirmRemove)
        assertEquals(emptyList<Int>(), vm.uiState.value.inProgress.map { it.mediaId })
        // Movie 1 has been deleted, while the completed movies 2 and 3 remain in history.
        assertEquals(listOf(2, 3), repo.rows.value.map { it.mediaId })
    }

    @Test
    fun savedProgressCountsAsWatchedFrom92PercentAndStaysWatched() = runBlocking {
        val repo = FakeHistory(emptyList())
        val save = SaveWatchProgressUseCase(repo)
        // 110,000 of 120,000 is about 91.7 %, below 92 %, so this entry stays unfinished. The next
        // entry, at 111,000, is 92.5 % and is saved as completed.
        save(progress(1, false).copy(positionMs = 110_000))
        save(progress(2, false).copy(positionMs = 111_000))
        // An entry that is already completed stays completed, even when its position drops to one
        // second.
        save(progress(3, true).copy(positionMs = 1_000))

        assertFalse(repo.rows.value.first { it.mediaId == 1 }.completed)
        assertTrue(repo.rows.value.first { it.mediaId == 2 }.completed)
        assertTrue(repo.rows.value.first { it.mediaId == 3 }.completed)
    }
}
