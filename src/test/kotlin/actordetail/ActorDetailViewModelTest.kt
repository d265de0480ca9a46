/*
 * Checks that the actor detail view model loads the person for the saved-state "personId" as soon
 * as it is built, and shows that load's error with no spinner. It then checks that a Retry intent
 * fetches the same id again and replaces the error with the person. The unconfined main dispatcher
 * lets each load finish before the next assertion runs.
 */
package actordetail

import androidx.lifecycle.SavedStateHandle
import app.data.AppResult
import app.data.ErrorResult
import app.data.NotFoundError
import app.data.SuccessResult
import app.domain.PeopleProvider
import com.fentenex.cinema.domain.model.PersonDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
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
class ActorDetailViewModelTest {
    private val person = PersonDetail(
        7, "Ann", "bio", null, null, null, null, "Acting", 1, 1.0, emptyList(), null, null,
        emptyList(), emptyList(), emptyList(),
    )

    /** Fails the first fetch, answers the next ones; records the ids asked for. */
    private val asked = mutableListOf<Int>()
    /**
     * JUnit makes a new instance for each test method, so asked starts empty and the first call in
     * every test is the failing one.
     */
    private val people = object : PeopleProvider {
        override suspend fun fetchPersonDetail(personId: Int): AppResult<PersonDetail> {
            asked += personId
            return if (asked.size == 1) ErrorResult(NotFoundError.INSTANCE) else SuccessResult(person)
        }
    }

    /**
     * UnconfinedTestDispatcher runs the view model's launches at once, so uiState is already final
     * when the constructor and handleIntent return. resetMain in tearDown puts Main back for other
     * test classes.
     */
    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @After fun tearDown() = Dispatchers.resetMain()

    @Test
    fun loadFailsThenRetryShowsPersonAndClearsError() {
        val vm = ActorDetailViewModel(SavedStateHandle(mapOf("personId" to 7)), people)
        assertEquals(NotFoundError.INSTANCE, vm.uiState.value.error)
        assertFalse(vm.uiState.value.isLoading)

        vm.handleIntent(ActorIntent.Retry)

        // Two fetches for id 7 are expected: the first while the view model is built and the
        // second from Retry.
        assertEquals(listOf(7, 7), asked)
        assertEquals(person, vm.uiState.value.person)
        assertNull(vm.uiState.value.error)
        assertFalse(vm.uiState.value.isLoading)
    }
}
