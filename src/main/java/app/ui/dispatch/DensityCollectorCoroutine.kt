package app.ui.dispatch

import app.observer.ScaleSinkCollector
import kotlinx.coroutines.flow.StateFlow

/** Collects [densityFlow] into [scaleSink]; the collection only ends by cancellation. */
class DensityCollectorCoroutine(
    private val densityFlow: StateFlow<Float>,
    private val scaleSink: I0.L0_2,
) {
    /**
     * A StateFlow collection never completes normally, so this call suspends until it is
     * cancelled.
     */
    suspend fun collectScale() {
        densityFlow.collect(ScaleSinkCollector(6, scaleSink))
    }
}
