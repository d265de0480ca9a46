@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")
package app.di

import com.fentenex.cinema.ScenaApplication
import kotlin.coroutines.Continuation as c_2
import kotlin.coroutines.intrinsics.CoroutineSingletons as a_2
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda as i_2
import kotlinx.coroutines.CoroutineScope as z_2

// Coroutine body that runs the new-episode scheduler; a failure is captured and dropped.
class EpisodeScheduleCoroutine(
    @JvmField val application: ScenaApplication,
    completion: c_2<Any?>?,
) : i_2(2, completion), (Any?, Any?) -> Any? {
    @JvmField
    var label: Int = 0

    @JvmField
    var data: Any? = null

    override fun create(value: Any?, completion: c_2<*>): c_2<Unit> {
        val coroutine = EpisodeScheduleCoroutine(application, completion as c_2<Any?>)
        coroutine.data = value
        return coroutine
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
            (create(scope as z_2, completion as c_2<Any?>) as
            EpisodeScheduleCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = data as z_2
                try {
                    val scheduler = application.newEpisodeScheduler!!
                    // The label is moved to 1 before scheduling, so resuming after a suspension
                    // goes to the resume branch.
                    label = 1
                    // The scheduler gets a null argument, and only the suspension marker makes
                    // this method return early.
                    if (suspend { scheduler.schedule(null) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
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
