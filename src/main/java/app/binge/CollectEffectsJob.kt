/*
 * Collects the view model's effects into an EffectCollector, suspending until the flow ends or the
 * caller's coroutine is cancelled.
 */
package app.binge

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.fentenex.cinema.domain.model.PlaybackRequest

internal object CollectEffectsJob {
    suspend operator fun invoke(
        viewModel: BingeQueueViewModel,
        onAction: (PlaybackRequest) -> Unit,
        snackbarHostState: SnackbarHostState,
        context: Context,
    ) {
        val collector = EffectCollector(onAction, snackbarHostState, context)
        viewModel.effects.collect(collector)
    }
}
