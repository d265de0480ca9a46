/*
 * Forwards each event from the view model's event flow to an EffectCollector built with the
 * snackbar host, context and action callback.
 */
package app.episode.ui

import androidx.compose.material3.SnackbarHostState
import android.content.Context

/**
 * 收集 ViewModel 的事件流，并交给 EffectCollector 处理。
 */
suspend fun FlowCollectorJob(
    viewModel: EpisodeViewModel,
    scrollState: SnackbarHostState,
    context: Context,
    onAction: (EpisodeAction) -> Unit
) {
    // This call suspends the calling coroutine until the events flow completes or the coroutine is
    // cancelled.
    viewModel.events.collect(EffectCollector(scrollState, context, onAction, 3))
}
