/*
 * Runs the application's new-episode scheduler as a two-state suspend lambda: state 0 starts
 * schedule(null) with this as its continuation, and state 1 handles the resume after a suspension.
 * A failure inside either try is caught and discarded, and the body then finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")
package app.di

import com.fentenex.cinema.ScenaApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
// Coroutine body that runs the new-episode scheduler; a failure is captured and dropped.
class EpisodeScheduleCoroutine(
    @JvmField val application: ScenaApplication,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    @JvmField
    var label: Int = 0

    @JvmField
    var data: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = EpisodeScheduleCoroutine(application, completion as Continuation<Any?>)
        coroutine.data = value
        return coroutine
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
            (create(scope as CoroutineScope, completion as Continuation<Any?>) as
            EpisodeScheduleCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = data as CoroutineScope
                try {
                    // The !! throws NullPointerException when no scheduler is set; the catch below
                    // swallows it, so nothing is scheduled and no error reaches the caller.
                    val scheduler = application.newEpisodeScheduler!!
                    // Set before starting the call, so a resume after suspension enters state 1
                    // instead of running state 0 again.
                    label = 1
                    if (suspend { scheduler.schedule(null) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                } catch (error: Throwable) {
                    // A failure is caught here and dropped as a failed Result, and the coroutine still
                    // finishes with Unit.
                    Result.failure<Unit>(error)
                }
            }

            // Resume path: a failed result is rethrown by getOrThrow and then dropped, and Unit is
            // returned either way.
            1 -> {
                try {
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
