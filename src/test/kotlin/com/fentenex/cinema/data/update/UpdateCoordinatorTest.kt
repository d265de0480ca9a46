/*
 * Drives UpdateCoordinator's metadata check with an in-memory UpdateApi that always returns the
 * given UpdateMetadataDto and counts its calls. stateAfterCheck starts a manual check and waits
 * for the state flow to leave Checking, returning the first settled state. The tests cover
 * offering a newer release, reporting up to date, rejecting a package URL on another origin, and a
 * resume-triggered check that is skipped soon after a finished one.
 */
package com.fentenex.cinema.data.update

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class UpdateCoordinatorTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sha = "ab".repeat(32)

    /**
     * Lives on the test instance, so every api built by coordinatorServing in one test adds to the
     * same count.
     */
    private var calls = 0

    private fun coordinatorServing(dto: UpdateMetadataDto): UpdateCoordinator {
        val api = object : UpdateApi {
            override suspend fun metadata(): Response<UpdateMetadataDto> = Response.success(dto).also { calls++ }
        }
        return UpdateCoordinator(context, api, ApkDownloader(OkHttpClient()), ApkVerifier(context), UpdateNotificationManager(context))
    }

    private fun stateAfterCheck(dto: UpdateMetadataDto): UpdateState = runBlocking {
        val coordinator = coordinatorServing(dto)
        coordinator.check(UpdateTrigger.MANUAL)
        // first with a predicate suspends until a settled state appears; withTimeout fails the
        // test after 5 seconds instead of hanging.
        withTimeout(5_000) { coordinator.state.first { it !is UpdateState.Checking } }
    }

    @Test
    fun aNewerVersionIsOfferedAndTheInstalledOneIsUpToDate() {
        val url = "https://releases.example/scena-2.apk"
        val newer = stateAfterCheck(UpdateMetadataDto(2, "2.0", url, 10L, sha))
        // The offered release carries the metadata's fields unchanged.
        assertEquals(UpdateState.Available(UpdateRelease(2, "2.0", url, 10L, sha)), newer)
        assertEquals(UpdateState.UpToDate, stateAfterCheck(UpdateMetadataDto(1, "1.0", url, 10L, sha)))
    }

    @Test
    fun aPackageOnAnotherOriginIsBadMetadata() {
        val state = stateAfterCheck(UpdateMetadataDto(2, "2.0", "https://elsewhere.example/scena-2.apk", 10L, sha))
        // The package URL's host differs from the one the other tests use, so the check fails with
        // BAD_METADATA and no release.
        assertEquals(UpdateState.Failed(null, FailureReason.BAD_METADATA), state)
    }

    @Test
    fun aResumeWithinSixHoursOfACheckDoesNotCheckAgain() {
        val dto = UpdateMetadataDto(1, "1.0", "https://releases.example/scena-1.apk", 10L, sha)
        assertEquals(UpdateState.UpToDate, stateAfterCheck(dto))
        val coordinator = coordinatorServing(dto)
        coordinator.check(UpdateTrigger.RESUME)
        // Gives any check that RESUME might have launched time to call the api before the count is
        // read.
        Thread.sleep(200)
        assertEquals(1, calls)
        assertEquals(UpdateState.Idle, coordinator.state.value)
    }
}
