/*
 * Robolectric UI tests that wire a real PeopleRepository to a local stub server through Retrofit.
 * They then drive the actor and director screens to check loading and what a click on a title
 * opens. A rule chain prepares the activity before the compose rule starts. Each test builds its
 * own view model with a personId in SavedStateHandle and records the ids passed to the title click
 * callback.
 */
package actordetail

import app.library.setThemedContent
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.catalog.PeopleRepository
import app.data.Defaults
import app.ui.person.PersonScreen
import com.fentenex.cinema.data.remote.api.PeopleApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer

/** The actor screen with its real view model over the stand-in catalogue server. */
@RunWith(RobolectricTestRunner::class)
class ActorDetailScreenTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    /**
     * JUnit creates a new instance for each test, so each test gets its own started server, which
     * stop shuts down afterwards.
     */
    private val server = StubServer.fromResources().start(0)

    @After
    fun stop() = server.stop()

    private fun people(): PeopleRepository {
        // Adds api_key=test-key to every request URL before it is sent.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().addQueryParameter("api_key", "test-key").build()).build())
        }.build()
        // Retrofit requires a base URL that ends in "/", and the API paths resolve under "3/".
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl() + "3/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        return PeopleRepository(retrofit.create(PeopleApi::class.java), Defaults())
    }

    @Test
    fun actorLoadsAndACreditOpensItsTitle() {
        // The view model reads personId 9011 from the saved state.
        val vm = ActorDetailViewModel(SavedStateHandle(mapOf("personId" to 9011)), people())
        val opened = mutableListOf<Int>()
        compose.setThemedContent { ActorDetailScreen({}, { opened += it.id }, {}, vm) }
        // Waits up to 10 seconds for either the credit's text or any scrollable list to appear.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Captain Silent", substring = true)).fetchSemanticsNodes().isNotEmpty() ||
            compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() }
        // A lazy list composes only the rows in view, so it is scrolled to the credit before it
        // can be clicked.
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Captain Silent", substring = true))
        compose.onAllNodesWithText("Captain Silent", substring = true)[0].performClick()
        // Exactly one click must open exactly title 5001.
        assertEquals(listOf(5001), opened)
    }

    @Test
    fun directorShowsBiographyFactsAndTheDirectedTitles() {
        val opened = mutableListOf<Int>()
        val vm = PersonViewModel(SavedStateHandle(mapOf("personId" to 9001)), people())
        compose.setThemedContent { PersonScreen({}, { opened += it.id }, {}, vm) }
        // Newest first: the oldest of the directed titles sits at the end of the list.
        // The heading sits below the biography and the facts.
        compose.waitUntil(10_000) { compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() }
        // performScrollToNode fails when no row matches, so each scroll also checks that the
        // biography, the facts, the heading and the title are present.
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Mara Holm is a fictional director", substring = true))
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Place of birth"))
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Directed titles"))
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("The Silent Harbor"))
        compose.onAllNodesWithText("The Silent Harbor")[0].performClick()
        // The directed title's click must report id 5001.
        assertEquals(listOf(5001), opened)
    }
}
