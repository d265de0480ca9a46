package app.di

import P.b_2
import com.fentenex.cinema.ScenaApplication
import e4.c_2
import f4.a_2
import g4.i_2
import y4.z_2

// Coroutine body that runs the new-episode scheduler; a failure is captured and dropped.
class EpisodeScheduleCoroutine(
    @JvmField val application: ScenaApplication,
    completion: c_2<Any?>?,
) : i_2(2, completion), (Any?, Any?) -> Any? {
    @JvmField
    var label: Int = 0

    @JvmField
    var data: Any? = null

    override fun create(value: Any?, completion: c_2<Any?>): c_2<Any?> {
        val coroutine = EpisodeScheduleCoroutine(application, completion)
        coroutine.data = value
        return coroutine
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
            (create(scope as z_2, completion as c_2<Any?>) as
            EpisodeScheduleCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                b_2.y(result)
                val scope = data as z_2
                try {
                    val scheduler = application.newEpisodeScheduler
                    // The label is moved to 1 before scheduling, so resuming after a suspension
                    // goes to the resume branch.
                    label = 1
                    // The scheduler gets a null argument, and only the suspension marker makes
                    // this method return early.
                    if (scheduler.schedule(null, this) === suspended) {
                        return suspended
                    }
                } catch (error: Throwable) {
                    // A failure is caught and handed to b_2.n, and the coroutine still finishes
                    // with Unit.
                    b_2.n(error)
                }
            }

            1 -> {
                try {
                    b_2.y(result)
                } catch (error: Throwable) {
                    b_2.n(error)
                }
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
