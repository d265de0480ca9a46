package app.di

import F4.d_2
import P.b_2
import com.fentenex.cinema.ScenaApplication
import downloads.DownloadIoBlock
import app.catalog.DownloadRepositoryImpl
import e4.c_2
import f4.a_2
import g4.i_2
import y4.B_2
import y4.K_2
import y4.z_2

// Coroutine body that runs the download repository's IO work; a failure is captured and dropped.
class DownloadSyncCoroutine(
    @JvmField val application: ScenaApplication,
    completion: c_2<Any?>?,
) : i_2(2, completion), (Any?, Any?) -> Any? {
    @JvmField
    var label: Int = 0

    @JvmField
    var data: Any? = null

    /**
     * Each call makes a fresh instance carrying the scope, so one coroutine's label state is never
     * shared with another.
     */
    override fun create(value: Any?, completion: c_2<Any?>): c_2<Any?> {
        val coroutine = DownloadSyncCoroutine(application, completion)
        coroutine.data = value
        return coroutine
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
            (create(scope as z_2, completion as c_2<Any?>) as DownloadSyncCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                b_2.y(result)
                val scope = data as z_2
                try {
                    val repository = application.downloadRepository
                    // The label is set before the suspending call, so a resume goes on at state 1
                    // instead of starting the work over.
                    label = 1
                    val repositoryImpl = repository as DownloadRepositoryImpl
                    val dispatcher = K_2.a
                    // The repository's IO block runs on d_2.d and is awaited; if the call
                    // suspends, this method returns the suspension marker.
                    val outcome = B_2.E(d_2.d, DownloadIoBlock(repositoryImpl, null), this)
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                } catch (error: Throwable) {
                    // A failure is caught here and handed to b_2.n, and the coroutine still
                    // finishes with Unit.
                    b_2.n(error)
                }
            }

            1 -> {
                try {
                    // On resume, b_2.y checks the result, and an error it raises is caught the
                    // same way as in state 0.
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
