package app.profile

import com.fentenex.cinema.domain.model.WatchProgress
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Kind 0 forwards the captured watch progress to a callback; other kinds cancel the captured call.
// The OkHttp callbacks resume the captured continuation with the response or the failure.
internal class WatchProgressCallback(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : (Any?) -> Unit, Callback {
    /**
     * The argument is ignored; what runs depends only on kind and the values captured at
     * construction.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (target as (WatchProgress) -> Unit).invoke(payload as WatchProgress)
            }
            else -> {
                // Any error from cancel is swallowed, so cancelling never throws out of this call.
                try { (target as Call).cancel() } catch (ignored: Throwable) {}
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure from a cancelled call is dropped rather than resuming the continuation a
        // second time.
        if (!call.isCanceled())
            (payload as CancellableContinuation<Any>).resumeWithException(e)
    }

    /**
     * The response is handed to the continuation, which then owns it and must close it.
     */
    override fun onResponse(call: Call, response: Response) {
        (payload as CancellableContinuation<Any>).resume(response)
    }
}
