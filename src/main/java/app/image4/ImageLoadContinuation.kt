/*
 * Keeps the lifecycle, the observer reference, the last result and the progress label of a
 * suspended awaitLifecycleStarted call between resumptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image4

import androidx.lifecycle.p_2
import app.episodedetail.awaitLifecycleStarted
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.D_2

// Suspension state of awaitLifecycleStarted; resuming marks the label and re-enters the function.
class ImageLoadContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {

    var lifecycle: p_2? = null
    var observerRef: D_2? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The resumed value is stored so the re-entered function can read it from here.
        this.result = result
        // OR-ing in the sign bit keeps the lower label bits intact while flagging this
        // continuation.
        label = label or Int.MIN_VALUE
        return awaitLifecycleStarted(null, this)
    }
}
