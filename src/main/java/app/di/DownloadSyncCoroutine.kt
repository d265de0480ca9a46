@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")
package app.di

import kotlinx.coroutines.Dispatchers
import com.fentenex.cinema.ScenaApplication
import app.catalog.DownloadRepositoryImpl
import app.catalog.RequeueAllDownloadsJob
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Coroutine body that runs the download repository's IO work; a failure is captured and dropped.
class DownloadSyncCoroutine(
    @JvmField val application: ScenaApplication,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    @JvmField
    var label: Int = 0

    @JvmField
    var data: Any? = null

    /**
     * Each call makes a fresh instance carrying the scope, so one coroutine's label state is never
     * shared with another.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = DownloadSyncCoroutine(application, completion as Continuation<Any?>)
        coroutine.data = value
        return coroutine
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
            (create(scope as CoroutineScope, completion as Continuation<Any?>) as DownloadSyncCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = data as CoroutineScope
                try {
                    val repository = application.downloadRepository
                    // The label is set before the suspending call, so a resume goes on at state 1
                    // instead of starting the work over.
                    label = 1
                    val repositoryImpl = repository as DownloadRepositoryImpl
                    // The repository's IO block runs on Dispatchers.IO and is awaited; if the call
                    // suspends, this method returns the suspension marker.
                    val outcome = suspend { withContext(Dispatchers.IO) { RequeueAllDownloadsJob(repositoryImpl)() } }.startCoroutineUninterceptedOrReturn(this)
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                } catch (error: Throwable) {
                    // A failure is caught here and dropped as a failed Result, and the coroutine still
                    // finishes with Unit.
                    Result.failure<Unit>(error)
                }
            }

            1 -> {
                try {
                    // On resume, getOrThrow checks the result, and an error it raises is caught the
                    // same way as in state 0.
                    result.getOrThrow()
                } catch (error: Throwable) {
                    Result.failure<Unit>(error)
                }
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
