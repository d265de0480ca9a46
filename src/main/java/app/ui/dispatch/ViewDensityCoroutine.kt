/*
 * Runs the work of `viewModelState` and, while it runs, feeds density changes from the view's
 * application context into the scale sink held in `holder`. The density collector is launched in
 * `scope` before the work starts and lives only as long as the work. Cleanup happens in a finally
 * block whether the work completes, fails or is cancelled.
 */
package app.ui.dispatch

import android.view.View
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Keeps the scale holder in sync with the view's context while running the state's work, then cleans up. */
class ViewDensityCoroutine(
    private val scope: CoroutineScope,
    private val holder: Ref.ObjectRef<I0.L0_2?>,
    private val viewModelState: W.t0_2,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: I0.v1_2,
    private val view: View,
) {
    suspend fun run() {
        var densityJob: Job? = null
        try {
            // With no sink in `holder`, no collector is started and only the work runs. With a
            // sink, the current density is applied at once, so it is correct before the first flow
            // emission.
            holder.element?.let { scaleSink ->
                val densityFlow = I0.y1_2.a(view.context.applicationContext)
                scaleSink.d.g(densityFlow.value)
                densityJob = scope.launch {
                    DensityCollectorCoroutine(densityFlow, scaleSink).collectScale()
                }
            }
            val block = W.s0_2(viewModelState, null)
            val frameClock = W.d_2.J(coroutineContext)
            // `withContext` suspends until the block finishes on `viewModelState.a`, so the
            // finally block runs only after the work has ended.
            withContext(viewModelState.a, W.q0_2(viewModelState, block, frameClock, null))
        } finally {
            // Cancelling the collector stops density updates once the work is over, and the
            // observer is removed even if the work threw.
            densityJob?.cancel()
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
