/*
 * Runs handler.decode on the resource and config while holding one semaphore permit;
 * runInterruptible lets cancellation interrupt the blocking decode.
 */
package app.image2

import app.imagerequest.RequestOptions
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

internal class SemaphoreGuard(
    private val resource: ImageSource,
    private val config: RequestOptions,
    private val semaphore: Semaphore,
    private val handler: BackupPayload,
) {
    suspend fun runGuarded(): FinishWorking {
        semaphore.acquire()
        try {
            return runInterruptible {
                handler.decode(resource, config)
            }
        } finally {
            // Released in finally, so a failed or cancelled decode still returns the permit.
            semaphore.release()
        }
    }
}
