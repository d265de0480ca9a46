/*
 * Registers a select timeout clause. A timeout of zero or less completes the select at once with
 * Unit. Any other timeout schedules a trySelect through the context's delay, and the returned
 * handle is stored so that the registration can be disposed.
 */
package selects

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.delay

/** Registration function of a select timeout clause. */
object SelectRegisterFunction : FunctionReferenceImpl(
    3,
    OnTimeout::class.java,
    "register",
    "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
    0,
), (Any?, Any?, Any?) -> Unit {
    override fun invoke(data: Any?, state: Any?, owner: Any?) {
        data as OnTimeout
        state as SelectInstance<*>
        val timeout = data.timeMillis
        if (timeout <= 0L) {
            // already expired: fire immediately
            (state as SelectImplementation<*>).internalResult = Unit
            return
        }
        val runnable = Runnable { state.trySelect(data, Unit) }
        state as SelectImplementation<*>
        val context = state.context
        // For example, timeMillis = 500 runs trySelect after 500 ms.
        state.disposableHandleOrSegment = context.delay.invokeOnTimeout(timeout, runnable, context)
    }
}
